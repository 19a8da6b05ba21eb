/*
 * Lets the filters view and the overview register with the graphs view. In AnalysisView each call
 * stores the view, replaces any view registered before, and pushes the active graph's state at
 * once.
 */
package com.ez.analysis.display.view;

/**
 * The graphs view as the other views see it: they register with it, and it pushes the active
 * graph's filters and overview to them.
 */
public interface GraphsView {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	public void setOverviewPart(GraphOverview overview);

	public void setFiltersPart(GraphFiltersView filtersView);
}
