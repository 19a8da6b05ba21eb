/*
 * Shows the filters of the current graph as check boxes and forwards each toggle to the graph's
 * GraphFilterInfo. The part stacks two layers in one composite: a label shown while there is
 * nothing to filter, and a tab folder with a "by type" tab of filter rows and a "by detail" tab.
 * createPartControl builds both layers, schedules a FiltersViewJob for this view and registers a
 * ViewPartListener on the page, which dispose removes. setFilters then picks the visible layer and
 * rebuilds the rows.
 */
package com.ez.analysis.display.view;

import com.ez.analysis.display.Messages;
import com.ez.analysis.display.job.FiltersViewJob;
import com.ez.analysis.display.listener.ViewPartListener;
import com.ez.workspace.analysis.graph.model.GraphFilter;
import com.ez.workspace.analysis.graph.model.GraphFilterInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.part.ViewPart;

public class GraphFiltersView extends ViewPart implements GraphPartView {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private GraphsView analysisView;

	private IPartListener2 partListener = null;
	
	private Label noFiltersLabel;

	private Composite filters;
	
	private StackLayout stackLayout = null;
	private Composite component = null; //top 

	private Composite byTypePanel = null;
	private Composite typesPanel = null; //by type composite
	private Composite byDetailPanel = null;
	private GraphFilterInfo filterInfo = null;
	private FilterSelection selectionHandler = new FilterSelection();
	
	@Override
	public void createPartControl(Composite parent) {
		

		// StackLayout shows only its topControl, so switching between the no-filters label and the
		// tab folder means assigning topControl and laying out component again.
		component = new Composite(parent, SWT.NONE);
		stackLayout = new StackLayout(); 
		component.setLayout(stackLayout); 
		
		noFiltersLabel = new Label(component, SWT.NONE);
		noFiltersLabel.setText(Messages.getString(GraphFiltersView.class, "test.label.text"));

		stackLayout.topControl = noFiltersLabel;
		
		filters = new Composite(component, SWT.NONE);
		filters.setLayout(new FillLayout());
		
		
		CTabFolder folder = new CTabFolder(filters, SWT.BORDER);
		folder.setSimple(false);
		final CTabItem item = new CTabItem(folder, SWT.NONE);
		item.setText(Messages.getString(GraphFiltersView.class, "item.text"));
		
		byTypePanel = new Composite(folder, SWT.NONE);
		FormLayout fl = new FormLayout();
		byTypePanel.setLayout(fl);
		item.setControl(byTypePanel);

		folder.setSelection(item);
		
		Button showMeta = new Button(byTypePanel, SWT.CHECK);
		showMeta.setText(Messages.getString(GraphFiltersView.class, "showMeta.button.text"));
		// Reads filterInfo at click time, so it relies on setFilters having stored a non-null info
		// before the box is first toggled.
		showMeta.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				GraphFiltersView.this.filterInfo.setUseMetaEdges(((Button)e.getSource()).getSelection());
			}
		});
		typesPanel = new Composite(byTypePanel, SWT.NONE);
		typesPanel.setLayout(new GridLayout(2, false));
		
		// The check box spans the full width at the top. The types panel is attached below it and
		// stretched to the right and bottom edges, so it takes the remaining space.
		FormData fd = new FormData();
		fd.top = new FormAttachment(0);
		fd.left = new FormAttachment(0);
		fd.right = new FormAttachment(100);
		showMeta.setLayoutData(fd);
		
		fd = new FormData();
		fd.top = new FormAttachment(showMeta,0);
		fd.left = new FormAttachment(0);
		fd.right = new FormAttachment(100);
		fd.bottom = new FormAttachment(100);
		typesPanel.setLayoutData(fd);

		// Sits in typesPanel only until the first setFilters call with filters, which disposes
		// every child of the panel.
		Label l = new Label(typesPanel, SWT.NONE);
		l.setText(Messages.getString(GraphFiltersView.class, "label.text"));
		
		CTabItem item2 = new CTabItem(folder, SWT.NONE);
		item2.setText(Messages.getString(GraphFiltersView.class, "filter.bydetail.item.text"));
		byDetailPanel = new Composite(folder, SWT.NONE);
		byDetailPanel.setLayout(new RowLayout());
		item2.setControl(byDetailPanel);
		
		//schedule the filler job
        FiltersViewJob filtersJob = new FiltersViewJob(this);
        filtersJob.schedule();

		partListener = new ViewPartListener(this);
		this.getSite().getPage().addPartListener(partListener);
	}
	
	public void setPart(final GraphsView view) {
		this.analysisView = view;
	}
	
	public void setFocus() {

	}
	
	@Override
	public void dispose() {
		getSite().getPage().removePartListener(partListener);
		super.dispose();
	}
	
	
	/**
	 * Set the filters that are available for the given graph 
	 */
	public void setFilters(GraphFilterInfo filterInfo){
		// The info is stored even when it is null or empty, so later toggles act on the latest
		// graph's info.
		this.filterInfo = filterInfo;
		
		if (filterInfo == null || filterInfo.getFilters().size() == 0) {
			stackLayout.topControl = noFiltersLabel;
			component.layout();
			
			return;
		}
		
		// Old rows are torn down first: the shared listener is removed from each button before it
		// is disposed, and each row's label is disposed too.
		for (Control c: typesPanel.getChildren()) {
			if (c instanceof Button)
				((Button)c).removeSelectionListener(selectionHandler);
			c.dispose();
		}
		// The panel's two-column grid puts each filter on one row: a check box carrying the
		// filter's image, its selected state and the GraphFilter itself as widget data, followed
		// by the filter's text label.
		for (GraphFilter gf: filterInfo.getFilters()) {
			final Button b = new Button(typesPanel, SWT.CHECK);
			b.addSelectionListener(selectionHandler);
			b.setData(gf);
			b.setSelection(filterInfo.getSelection(gf));
			b.setImage(gf.image);
			
			Label l2 = new Label(typesPanel, SWT.NONE);
			l2.setText(gf.text);
		}
		
		typesPanel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		typesPanel.layout();
		stackLayout.topControl = filters;
		byDetailPanel.layout();
		component.layout();
	}

	
	/**
	 * One instance is shared by every filter button. It recovers the filter from the button's data
	 * and reports the new checked state to the current filterInfo.
	 */
	class FilterSelection extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			GraphFilter gf = (GraphFilter)((Button)e.getSource()).getData();
			boolean b = ((Button)e.getSource()).getSelection();
			filterInfo.selectionChanged(gf, b);
		}
		
		
	}
}
