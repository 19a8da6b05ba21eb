/*
 * Shows each opened graph as a closable tab holding a flat tree of its elements, and keeps the
 * registered filters view and overview on the selected tab's graph. A new tab, a change of
 * selection, the close of the last tab and each new registration all run showActiveGraph. It finds
 * the selected tab's PartInfo in infos and pushes that graph's filters and element names out.
 */
package com.ez.analysis.display.view;

import com.ez.analysis.display.utils.Utils;
import com.ez.workspace.analysis.graph.model.GraphInfo;
import com.ez.workspace.analysis.graph.model.GraphInnerElement;
import com.ez.workspace.change.EZResourceChangeNotifier;
import com.ez.workspace.change.IEZResourceChangedListener;
import com.tomsawyer.graph.TSOverviewComponent;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The graphs view: a tab per open graph, listing its inner elements. It pushes the active graph's
 * filters and overview to the views that registered with it, again when the active tab changes.
 */
public class AnalysisView extends ViewPart implements GraphsView {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	/**
	 * Other views find this view on their page under this id, the fully qualified class name.
	 */
	public static final String ID = AnalysisView.class.getName();

	/**
	 * One per open tab, kept in infos with the tab as key.
	 */
	static class PartInfo {
		CTabItem item;
		GraphInfo graphInfo;
	}

	/**
	 * Shared with the resource listener, so both see the same tabs; a tab's entry leaves the map
	 * when the tab widget is disposed.
	 */
	private Map<CTabItem, PartInfo> infos = new HashMap<CTabItem, PartInfo>();
	private CTabFolder folder = null;
	private GraphFiltersView filtersView = null;
	private GraphOverview overviewPart = null;
	private IEZResourceChangedListener resListener = null;

	@Override
	public void createPartControl(Composite parent) {
		folder = new CTabFolder(parent, SWT.BORDER);
		// The folder also reports here the tab that it selects when the active one is closed.
		folder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				showActiveGraph();
			}
		});
		// The notifier keeps its listeners in a static list, so this listener must be removed in
		// dispose, or it keeps this view's map reachable after the view closes.
		resListener = new AnalysisViewResChangeListener(infos);
		EZResourceChangeNotifier.addListener(resListener);
	}

	/**
	 * Opens the graph in a new tab, which becomes the active one.
	 */
	public void openGraph(GraphInfo graphInfo) {
		final PartInfo info = new PartInfo();
		info.graphInfo = graphInfo;
		info.item = new CTabItem(folder, SWT.CLOSE);
		info.item.setText(Utils.truncateTextIfNecessary(graphInfo.getName()));
		final TreeViewer viewer = new TreeViewer(folder);
		viewer.setContentProvider(new ElementsProvider());
		viewer.setLabelProvider(new GraphInnerLabelProvider());
		viewer.setInput(graphInfo);
		info.item.setControl(viewer.getControl());
		// Runs however the tab goes away and disposes the tree's control too; ViewsTest relies on
		// this to see the elements' icons released.
		info.item.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				infos.remove(info.item);
				viewer.getControl().dispose();
				// No tab is selected after the last one is closed.
				if (folder.getItemCount() == 0) {
					showActiveGraph();
				}
			}
		});
		// The entry must be in infos before the tab is selected, because showActiveGraph looks the
		// selected tab up there; setSelection fires no selection event, so the push is made by
		// hand.
		infos.put(info.item, info);
		folder.setSelection(info.item);
		showActiveGraph();
	}

	private void showActiveGraph() {
		// With no tab, getSelection gives null and the lookup finds nothing, so the filters view
		// gets null and the overview an empty list.
		PartInfo info = infos.get(folder.getSelection());
		GraphInfo graphInfo = (info == null) ? null : info.graphInfo;
		if (filtersView != null) {
			filtersView.setFilters((graphInfo == null) ? null : graphInfo.getFilterInfo());
		}
		if (overviewPart != null) {
			// The frame and names are taken here on the SWT thread, so the runnable reads no view
			// state; it runs later on the AWT event thread, where AWT components are meant to be
			// changed.
			final Frame frame = overviewPart.overviewFrame;
			final List<String> names = new ArrayList<String>();
			if (graphInfo != null) {
				for (GraphInnerElement element : graphInfo.getElements()) {
					names.add(element.getName());
				}
			}
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					frame.removeAll();
					frame.add(new TSOverviewComponent(names));
					frame.validate();
				}
			});
		}
	}

	public void setOverviewPart(GraphOverview overview) {
		this.overviewPart = overview;
		// Pushes at once, so a view that registers after graphs are open shows the active one
		// without waiting for a selection change.
		showActiveGraph();
	}

	public void setFiltersPart(GraphFiltersView filtersView) {
		this.filtersView = filtersView;
		showActiveGraph();
	}

	@Override
	public void setFocus() {
		folder.setFocus();
	}

	@Override
	public void dispose() {
		EZResourceChangeNotifier.removeListener(resListener);
		super.dispose();
	}

	/**
	 * The elements of a graph, as a tree with no children.
	 */
	static class ElementsProvider implements ITreeContentProvider {

		public Object[] getElements(Object inputElement) {
			// Every element is a root with no children, so the tree is a flat list in the order of
			// getElements.
			return ((GraphInfo) inputElement).getElements().toArray();
		}

		public Object[] getChildren(Object parentElement) {
			return new Object[0];
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			return false;
		}
	}
}
