/*
 * Records one graph's filter choices by keeping only the unchecked filters. The set starts empty,
 * so every filter reads as checked until the user clears it; the filter list itself is kept as
 * given.
 */
package com.ez.workspace.analysis.graph.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The filters of one graph and the user's choices on them. Every filter starts selected.
 */
public class GraphFilterInfo {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private List<GraphFilter> filters;
	/**
	 * Matched by identity; a filter that is not in the list still reads as selected.
	 */
	private Set<GraphFilter> unselected = new HashSet<GraphFilter>();
	private boolean useMetaEdges = false;

	public GraphFilterInfo(List<GraphFilter> filters) {
		this.filters = filters;
	}

	public List<GraphFilter> getFilters() {
		return filters;
	}

	public boolean getSelection(GraphFilter filter) {
		return !unselected.contains(filter);
	}

	/**
	 * Repeated calls with the same value leave the set as it was.
	 */
	public void selectionChanged(GraphFilter filter, boolean selected) {
		if (selected) {
			unselected.remove(filter);
		} else {
			unselected.add(filter);
		}
	}

	public boolean isUseMetaEdges() {
		return useMetaEdges;
	}

	public void setUseMetaEdges(boolean useMetaEdges) {
		this.useMetaEdges = useMetaEdges;
	}
}
