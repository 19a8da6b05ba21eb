/*
 * Drives the views on the SWT display: each test builds a Workbench from graph specs, waits with
 * settle until the jobs and the SWT and AWT work are done, then reads the widgets. A spec is a
 * graph name, "=", then comma-separated element:filter pairs, such as "B(Calls)=X:field". Graphs
 * open in the order given, so the last one is active.
 */
package com.ez.analysis.display.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ez.workspace.analysis.graph.model.GraphFilter;
import com.ez.workspace.analysis.graph.model.GraphFilterInfo;
import com.ez.workspace.analysis.graph.model.GraphInfo;
import com.ez.workspace.change.DirtyStatus;
import com.ez.workspace.change.EZResourceChangeNotifier;
import com.ez.workspace.change.EZResourceModifiedEvent;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.junit.After;
import org.junit.Test;

import standin.Resource;
import standin.Workbench;

/**
 * The three views, opened and joined as the stand-in workbench's start does.
 */
public class ViewsTest {

	private Workbench workbench;

	private void open(String... graphs) throws Exception {
		workbench = new Workbench(Display.getDefault(), graphs);
		settle();
	}

	@After
	public void close() {
		workbench.shell.dispose();
	}

	/** Runs the scheduled jobs, the UI's pending work and the AWT's. */
	private static void settle() throws Exception {
		Display display = Display.getDefault();
		// Loops while an SWT event is waiting or a job is running; the UI jobs that link the views
		// run only when the display dispatches.
		while (display.readAndDispatch() || !Job.getJobManager().isIdle()) {
		}
		// Waiting on an empty runnable returns only after the AWT thread has run the overview
		// updates queued before it, which the SWT work above may have posted.
		EventQueue.invokeAndWait(() -> {
		});
	}

	private static <T> List<T> find(Control control, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(control)) {
			found.add(type.cast(control));
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				found.addAll(find(child, type));
			}
		}
		return found;
	}

	private CTabFolder tabs() {
		// Expects the shell's first child to hold the graphs view and its second child the filters
		// view.
		return find(workbench.shell.getChildren()[0], CTabFolder.class).get(0);
	}

	private List<Button> filterBoxes() {
		List<Button> boxes = find(workbench.shell.getChildren()[1], Button.class);
		// Only filter check boxes carry their GraphFilter as data, so this drops the meta-edges
		// box and any other button.
		boxes.removeIf(b -> !(b.getData() instanceof GraphFilter));
		return boxes;
	}

	private Control shownFilters() {
		// Expects the second composite found there to use a StackLayout; its top control is a
		// placeholder Label while no graph is active.
		return ((StackLayout) find(workbench.shell.getChildren()[1], Composite.class).get(1).getLayout()).topControl;
	}

	private String[] overview() {
		GraphOverview overview = (GraphOverview) workbench.views.get(GraphOverview.class.getName());
		// showActiveGraph empties the frame before it adds the new component, so component 0
		// always holds the current names.
		return ((java.awt.List) overview.overviewFrame.getComponent(0)).getItems();
	}

	private static void click(Button box, boolean selected) {
		// SWT sends no Selection event for setSelection, so the listeners are notified by hand, as
		// a user click would do.
		box.setSelection(selected);
		box.notifyListeners(SWT.Selection, new Event());
	}

	private GraphInfo openGraph(String spec) throws Exception {
		GraphInfo graph = Workbench.graph(spec);
		workbench.graphsView.openGraph(graph);
		settle();
		return graph;
	}

	@Test
	public void graphTabsListElementsAndClose() throws Exception {
		open("PAYROLL_AND_TAXES_2024(Calls)=PAYROLL:program,TAX:program", "B(Calls)=X:field");
		CTabFolder tabs = tabs();
		// The part before "(Calls)" has 22 characters and is cut to 17 plus "...", the rule
		// UtilsTest checks.
		assertEquals("PAYROLL_AND_TAXES...(Calls)", tabs.getItem(0).getText());
		assertEquals(1, tabs.getSelectionIndex());
		assertEquals("TAX", ((Tree) tabs.getItem(0).getControl()).getItem(1).getText());

		// Closing the active tab makes the other graph the active one.
		tabs.getItem(1).dispose();
		settle();
		assertEquals(0, tabs.getSelectionIndex());
		assertEquals("program", ((GraphFilter) filterBoxes().get(0).getData()).text);
	}

	@Test
	public void filtersViewStoresChoicesAndShowsPlaceholder() throws Exception {
		open();
		assertTrue(shownFilters() instanceof Label);
		GraphInfo graph = openGraph("A(Calls)=P:program,C:copybook,Q:program");
		GraphFilterInfo info = graph.getFilterInfo();
		List<Button> boxes = filterBoxes();
		// Three elements give two boxes, one for each distinct filter text, and a box starts
		// checked because every filter starts selected.
		assertEquals(2, boxes.size());
		assertTrue(boxes.get(0).getSelection());
		List<Label> labels = find(boxes.get(1).getParent(), Label.class);
		assertEquals("copybook", labels.get(1).getText());

		click(boxes.get(1), false);
		// Unchecking the second box clears only the second filter in the graph's own
		// GraphFilterInfo, so the choice is kept in the model and not only in the widget.
		assertFalse(info.getSelection(info.getFilters().get(1)));
		assertTrue(info.getSelection(info.getFilters().get(0)));
		// Without the data filter, the first button in the filters view is the meta-edges box.
		Button showMeta = find(workbench.shell.getChildren()[1], Button.class).get(0);
		click(showMeta, true);
		assertTrue(info.isUseMetaEdges());

		// Closing the last tab leaves no active graph.
		tabs().getItem(0).dispose();
		settle();
		assertTrue(shownFilters() instanceof Label);
	}

	@Test
	public void overviewFollowsActiveGraphAndGraphsView() throws Exception {
		open("A(Calls)=P:program,Q:program", "B(Calls)=X:field");
		assertArrayEquals(new String[] { "X" }, overview());
		CTabFolder tabs = tabs();
		tabs.setSelection(0);
		// Selecting a tab in code fires no event either, so it is sent by hand.
		tabs.notifyListeners(SWT.Selection, new Event());
		settle();
		assertArrayEquals(new String[] { "P", "Q" }, overview());

		AnalysisView other = workbench.open(new AnalysisView());
		// After a second graphs view is activated, the overview follows it and shows that view's
		// graph instead.
		workbench.activate(other);
		other.openGraph(Workbench.graph("C(Calls)=Z:field"));
		settle();
		assertArrayEquals(new String[] { "Z" }, overview());
	}

	@Test
	public void modifiedResourceMarksOnlyTheGraphsThatUsedIt() throws Exception {
		open("A(Calls)=P:program", "B(Calls)=X:field");
		CTabFolder tabs = tabs();
		EZResourceChangeNotifier.resourceModified(new EZResourceModifiedEvent(Resource.handle("/P"), DirtyStatus.MODIFIED));
		settle();
		// Only graph A, whose element P goes with the resource "/P", is marked; B keeps its name.
		assertEquals("*A(Calls)", tabs.getItem(0).getText());
		assertEquals("B(Calls)", tabs.getItem(1).getText());
		EZResourceChangeNotifier.resourceModified(new EZResourceModifiedEvent(Resource.handle("/P"), DirtyStatus.DELETED));
		settle();
		// A new status replaces the old mark instead of adding to it, and CLEAN removes the mark.
		assertEquals("!A(Calls)", tabs.getItem(0).getText());
		EZResourceChangeNotifier.resourceModified(new EZResourceModifiedEvent(Resource.handle("/P"), DirtyStatus.CLEAN));
		settle();
		assertEquals("A(Calls)", tabs.getItem(0).getText());
	}

	@Test
	public void labelsColourAndMarkElementsFromTheirAttributes() throws Exception {
		open();
		GraphInfo graph = Workbench.graph("G(Calls)=PLAIN:p,INPUT:p,RESTRICTED:p,NOPATH:p,LIBRARY:p,DYNAMIC:p");
		// Element 1 has the input, library and DYNAMIC attributes together, and the test expects
		// the input colour, blue, to win over library green and DYNAMIC red.
		graph.getElements().get(1).getNode().setAttributeValue("node is input for callgraph", true);
		graph.getElements().get(1).getNode().setAttributeValue("java wazi graph library node", true);
		graph.getElements().get(2).getNode().setAttributeValue("node with restrictions, in callgraph ", true);
		graph.getElements().get(3).getNode().setAttributeValue("program occur", false);
		graph.getElements().get(4).getNode().setAttributeValue("java wazi graph library node", true);
		graph.getElements().get(1).getNode().setAttributeValue("DYNAMIC", true);
		graph.getElements().get(5).getNode().setAttributeValue("DYNAMIC", true);
		workbench.graphsView.openGraph(graph);
		settle();
		Tree tree = (Tree) tabs().getItem(0).getControl();
		assertEquals("PLAIN", tree.getItem(0).getText());
		assertEquals(tree.getForeground().getRGB(), tree.getItem(0).getForeground(0).getRGB());
		assertNull(tree.getItem(0).getImage());
		assertEquals(new RGB(0, 0, 255), tree.getItem(1).getForeground(0).getRGB());
		assertEquals(new RGB(153, 0, 0), tree.getItem(2).getForeground(0).getRGB());
		assertNotNull(tree.getItem(2).getImage());
		assertNotNull(tree.getItem(3).getImage());
		assertEquals(new RGB(0, 153, 0), tree.getItem(4).getForeground(0).getRGB());
		assertEquals(new RGB(255, 0, 0), tree.getItem(5).getForeground(0).getRGB());

		// The icons are released with the tab.
		Image funnel = tree.getItem(2).getImage();
		tabs().getItem(0).dispose();
		settle();
		// Closing the tab disposes the tree, and with it the images its labels used.
		assertTrue(funnel.isDisposed());
	}
}
