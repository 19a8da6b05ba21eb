/*
 * Keeps a view pointed at whichever graphs view the user last activated, by passing each activated
 * GraphsView part to that view's setPart.
 */
package com.ez.analysis.display.listener;

import com.ez.analysis.display.view.GraphPartView;
import com.ez.analysis.display.view.GraphsView;

import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

/**
 * Hands an activated graphs view on to its view.
 */
public class ViewPartListener implements IPartListener2 {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private GraphPartView view;

	public ViewPartListener(GraphPartView view) {
		this.view = view;
	}

	public void partActivated(IWorkbenchPartReference partRef) {
		// With false, a part that has not been created yet is not restored; the null that comes
		// back fails the instanceof test, so that activation is ignored.
		IWorkbenchPart part = partRef.getPart(false);
		if (part instanceof GraphsView) {
			view.setPart((GraphsView) part);
		}
	}
}
