/*
 * Holds what the graphs view needs from one analysed graph. The lists are stored and returned as
 * given, not copied, so a later change by the caller shows through.
 */
package com.ez.workspace.analysis.graph.model;

import com.ez.workspace.change.DirtyStatus;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IResource;

/**
 * A graph as the graphs view opens it: its name, elements, filters and the resources that its
 * analysis used.
 */
public class GraphInfo {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private String name;
	private List<GraphInnerElement> elements;
	private GraphFilterInfo filterInfo;
	private List<IResource> resources;

	public GraphInfo(String name, List<GraphInnerElement> elements, GraphFilterInfo filterInfo,
			List<IResource> resources) {
		this.name = name;
		this.elements = elements;
		this.filterInfo = filterInfo;
		this.resources = resources;
	}

	public String getName() {
		return name;
	}

	public List<GraphInnerElement> getElements() {
		return elements;
	}

	public GraphFilterInfo getFilterInfo() {
		return filterInfo;
	}

	/**
	 * True when one of the given resources is one that the analysis used, whatever the status.
	 */
	public boolean checkResourcesInAnalsysis(List<IResource> changed, DirtyStatus status) {
		// Compares with the resources' own equals: resources [/P] with changed [/P] gives true,
		// and with changed [/Q] gives false. Neither list may be null, because
		// Collections.disjoint throws on null.
		return !Collections.disjoint(resources, changed);
	}
}
