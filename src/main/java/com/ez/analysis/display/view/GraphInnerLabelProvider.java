/*
 * Supplies the name and styling of graph inner elements shown in a tree viewer. getText gives the
 * text, while update also reads boolean attributes from the element's graph node to choose a
 * foreground color and an icon, treating a missing node or attribute as false. Colors and icons
 * are created lazily on first use, cached in fields, and released in dispose.
 */
package com.ez.analysis.display.view;

import com.ez.workspace.Activator;
import com.ez.workspace.analysis.graph.model.GraphInnerElement;
import com.tomsawyer.graph.TSGraphMember;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the text, colors and icons of the graph inner elements tree.
 */
public class GraphInnerLabelProvider extends StyledCellLabelProvider
		implements ILabelProvider {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
	
	private Color red = null;
	private Color darkRed= null;
	private Color blue = null;
	private Color darkGreen = null;
	private Map<String, Image> icons = new HashMap<String, Image>();
	
	
	public String getText(Object element) {
		if (element instanceof GraphInnerElement) {
			if (((GraphInnerElement) element).getName() == null) {
				return null;
			}

			return ((GraphInnerElement) element).getName();
		}

		return null;
	}
	
	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();
		
		// The checks below run in a fixed order and later ones overwrite earlier colors. The final
		// foreground is blue for an input node, otherwise dark green for a library node, otherwise
		// dark red for a not-expanded or restricted node, otherwise red for a dynamic one,
		// otherwise the default.
		if (element instanceof GraphInnerElement) {
			GraphInnerElement gel = (GraphInnerElement)element;
			TSGraphMember node = gel.getNode();
			Boolean value = (node == null) ? Boolean.FALSE : (Boolean)node.getAttributeValue("DYNAMIC");
			boolean dynamic = (value != null && value.booleanValue());
			if (dynamic)
				cell.setForeground(getRed());
			// The foreground is cleared only for a node that is neither input nor dynamic, so the
			// red set above stays.
			value = (node == null) ? Boolean.FALSE : (Boolean)node.getAttributeValue("node is input for callgraph");
			boolean isNodeInput = (value != null && value.booleanValue());
			if(isNodeInput){
				cell.setForeground(getBlue());
			}else if(!dynamic){
				cell.setForeground(null);
			}
			value = (node == null) ? Boolean.FALSE : (Boolean) node.getAttributeValue("node with restrictions, in callgraph ");
			boolean isRestrictedNode = (value != null && value.booleanValue());
			// The funnel icon wins over the "more" icon below: a restricted node that is also
			// expandable shows only the funnel.
			if (isRestrictedNode){
				cell.setForeground(getDarkRed());
				cell.setImage(getIcon("icons/funnel.png"));
			}
			value = (node == null) ? Boolean.FALSE : (Boolean) node.getAttributeValue("node is not expanded, but can be expanded, in callgraph");
			boolean isExpandableNode = (value != null && value.booleanValue());
			if (isExpandableNode && !isRestrictedNode)
				cell.setImage(getIcon("icons/graph_more.png"));
			
			// Only an explicit false for this attribute sets the no-path icon, and it replaces any
			// funnel or "more" icon chosen above; an absent attribute leaves the icon alone.
			if(node!=null){
				value = (Boolean) node.getAttributeValue("program occur");
				//if false put the no path icon
				if((value != null)){
					boolean hasPath = value;
					if(!hasPath){
						cell.setImage(getIcon("icons/no_path.png"));
					}
				}
			}
			//for better readability in callgraph and java library filtering are differently colored
			value = (node == null )? Boolean.FALSE : (Boolean)node.getAttributeValue("node is not expanded in callgraph");
			boolean isNotExpandedNode = (value != null && value.booleanValue());
			if(isNotExpandedNode){
				cell.setForeground(getDarkRed());
			}

			value = (node == null )? Boolean.FALSE : (Boolean) node.getAttributeValue("java wazi graph library node");
			boolean isJavaWaziLibraryNode = (value != null && value.booleanValue());
			
			if(isJavaWaziLibraryNode){
				cell.setForeground(getDarkGreen());
			}
			//if the same node is input node and library(call chains) highlight it in blue
			if(isNodeInput){
				cell.setForeground(getBlue());
			}

		}

		// Runs for every element, so an element that is not a GraphInnerElement still reaches the
		// viewer, with null text and no color or icon set here.
		cell.setText(getText(element));
		super.update(cell);
	}

	/**
	 * Builds the exception without throwing it; the caller decides whether to throw.
	 */
	protected RuntimeException unknownElement(Object element) {
		return new RuntimeException(
				"Unknown type of element in tree of type " //$NON-NLS-1$
						+ element.getClass().getName());
	}

	/**
	 * Icons reach the tree through update instead of through this method.
	 */
	public Image getImage(Object element) {
		return null;
	}

	/**
	 * Created on the display of the viewer's control, which must therefore exist by the first
	 * update. A color found disposed is recreated rather than reused.
	 */
	private Color getRed() {
		if (red == null || red.isDisposed()) {
			red = new Color(getViewer().getControl().getDisplay(), 255, 0, 0);
		}
		return red;
	}
	
	private Color getDarkRed() {
		if (darkRed == null || darkRed.isDisposed()) {
			darkRed = new Color(getViewer().getControl().getDisplay(), 153, 0, 0);
		}
		return darkRed;
	}
	
	private Color getBlue() {
		if (blue == null || blue.isDisposed()) {
			blue = new Color(getViewer().getControl().getDisplay(), 0, 0, 255);
		}
		return blue;
	}
	
	private Color getDarkGreen(){
		if (darkGreen == null || darkGreen.isDisposed()) {
			darkGreen = new Color(getViewer().getControl().getDisplay(), 0, 153, 0);
		}
		return darkGreen;
	}
	
	/**
	 * Icons are created once per path on first use and released in dispose.
	 */
	private Image getIcon(String path) {
		Image icon = icons.get(path);
		if (icon == null) {
			icon = Activator.getImageDescriptor(path).createImage();
			icons.put(path, icon);
		}
		return icon;
	}
	
	@Override
	public void dispose() {
		// Everything this provider created is disposed here. The icon map is cleared so that a
		// later getIcon builds fresh images instead of returning disposed ones.
		for (Image icon : icons.values())
			icon.dispose();
		icons.clear();
		if (red!=null && !red.isDisposed())
			red.dispose();
		if (blue!=null && !blue.isDisposed())
			blue.dispose();
		if(darkRed!=null && !darkRed.isDisposed())
			darkRed.dispose();
		if(darkGreen!=null && !darkGreen.isDisposed())
			darkGreen.dispose();
		super.dispose();
	}
}
