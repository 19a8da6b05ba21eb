/*
 * Finds the graphs view on the overview's workbench page, on the display's UI thread, and hands it
 * to the overview. If none is open there, nothing happens and the job ends with OK.
 */
package com.ez.analysis.display.job;

import com.ez.analysis.display.view.AnalysisView;
import com.ez.analysis.display.view.GraphOverview;
import com.ez.analysis.display.view.GraphsView;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.progress.UIJob;

/**
 * Finds the graphs view in the overview's page and hands it to the overview.
 */
public class GraphOverviewJob extends UIJob {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private GraphOverview view;

	public GraphOverviewJob(GraphOverview view) {
		super(view.getSite().getShell().getDisplay(), "Graph Overview"); //$NON-NLS-1$
		this.view = view;
	}

	@Override
	public IStatus runInUIThread(IProgressMonitor monitor) {
		IViewPart part = view.getSite().getPage().findView(AnalysisView.ID);
		if (part instanceof GraphsView) {
			// Only the overview is told here, and no setOverviewPart call is made, unlike the
			// filters job, so any link back is up to setPart.
			view.setPart((GraphsView) part);
		}
		return Status.OK_STATUS;
	}
}
