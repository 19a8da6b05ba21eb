/*
 * Listens for resource modifications and prefixes the affected graph tabs with the event's
 * dirty-status symbol. The map of part infos is kept by reference from the constructor's caller.
 * Each event is checked against the analysis of every tab, and matching tabs are relabelled later
 * on the UI thread.
 */
package com.ez.analysis.display.view;

import com.ez.analysis.display.utils.Utils;
import com.ez.workspace.analysis.graph.model.GraphInfo;
import com.ez.workspace.change.DirtyStatus;
import com.ez.workspace.change.EZResourceModifiedEvent;
import com.ez.workspace.change.IEZResourceChangedListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Display;

/**
 * Marks the graph tabs as dirty when resources used in their analyses are modified.
 */
public class AnalysisViewResChangeListener implements
		IEZResourceChangedListener {
	private Map infos;

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	public AnalysisViewResChangeListener(Map infos) {
		this.infos = infos;
	}

	public void resourceModified(EZResourceModifiedEvent event) {
		handleDirtyGraph(event);
	}

	/**
	 * SWT widgets may only be touched on the UI thread, so the label change is posted there with
	 * asyncExec. By the time it runs the tab may have been closed, hence the disposed check.
	 */
	private void markAsDirtyTab(final AnalysisView.PartInfo partInfo,
			final DirtyStatus isDirty) {
		if (partInfo != null) {
			final Runnable runnable = new Runnable() {

				public void run() {
					CTabItem item = partInfo.item;
					if (item != null && !item.isDisposed()) {

						String currentText = item.getText();
						// A status symbol already at the start of the text is stripped before the
						// new one is prepended, so repeated events replace the mark instead of
						// stacking it.
						String newText = markAsDirtyText(currentText, isDirty);
						if (newText != null) {
							item.setText(newText);
						}
					}
				}

			};

			Display.getDefault().asyncExec(runnable);
		}
	}

	private String markAsDirtyText(String text, DirtyStatus isDirty) {
		return Utils.computeDirtyText(text, isDirty);
	}

	private void handleDirtyGraph(final EZResourceModifiedEvent event) {

		if (event == null || event.getResource() == null) {
			return;
		}
		IResource resource = event.getResource();
		if (resource == null) {
			return;
		}
		List<IResource> resources = new ArrayList<IResource>();
		resources.add(resource);
		// Iterates a snapshot of the map's values, so tabs added or removed while the loop runs do
		// not disturb it. The event type is both the filter passed to the graph check and the mark
		// that gets applied.
		Collection<AnalysisView.PartInfo> partInfos = new ArrayList<AnalysisView.PartInfo>(
				this.infos.values());
		Iterator<AnalysisView.PartInfo> iterator = partInfos.iterator();
		while (iterator.hasNext()) {
			AnalysisView.PartInfo partInfo = iterator.next();
			if (partInfo != null) {
				GraphInfo graphInfo = partInfo.graphInfo;
				if (graphInfo != null) {
					boolean haveToMarkResources = graphInfo
							.checkResourcesInAnalsysis(resources,
									event.getType());
					if (haveToMarkResources) {
						markAsDirtyTab(partInfo, event.getType());
					}
				}
			}

		}

	}
}
