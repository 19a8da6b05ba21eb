/*
 * Hosts an AWT Frame inside an Eclipse view by bridging an embedded SWT composite with SWT_AWT.
 * The frame is public so other code can fill it. createPartControl builds it, registers a
 * ViewPartListener and schedules a GraphOverviewJob for this view. dispose removes the listener
 * and releases both the frame and the composite.
 */
package com.ez.analysis.display.view;

import com.ez.analysis.display.job.GraphOverviewJob;
import com.ez.analysis.display.listener.ViewPartListener;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.ViewPart;

@SuppressWarnings("restriction")
public class GraphOverview extends ViewPart implements GraphPartView {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
	
	public Frame overviewFrame = null;
	Composite panel = null;
	
	private IPartListener2 partListener=null;
	
	public GraphOverview() {
		super();
	}

	@Override
	public void createPartControl(Composite parent) {
		panel = new Composite(parent, SWT.EMBEDDED);
		panel.setLayout(new FillLayout()); // fills the panel, so that overview can be resized.
		this.overviewFrame = SWT_AWT.new_Frame(panel);
			
		overviewFrame.add(new Panel()); //placeholder content of the frame
		
        partListener = new ViewPartListener(this); 
		getSite().getPage().addPartListener(partListener);

		GraphOverviewJob ovJob = new GraphOverviewJob(this);	
		ovJob.schedule();
	}

	@Override
	public void setFocus() {
		
	}
	
	@Override
	public void dispose(){
		IWorkbenchPage page = getSite().getPage();
		page.removePartListener(partListener);
		
		// AWT components are handled on the AWT event thread, so the frame's disposal is queued
		// there instead of running on the SWT thread that calls dispose.
		EventQueue.invokeLater(new Runnable(){

			public void run() {
				overviewFrame.dispose();
			}
			
		});

		panel.dispose();
		
		super.dispose();
	}
	
	/**
	 * Registers this part with the given GraphsView as its overview.
	 */
	public void setPart(final GraphsView view){
		view.setOverviewPart(this);
	}
}
