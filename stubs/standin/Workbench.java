// Stand-in for the Eclipse workbench, which is not run here: one window whose page opens views
// (init, then createPartControl), keeps their part listeners, finds views by id and activates
// parts. Its main is the start of the plug-in.
package standin;

import com.ez.analysis.display.view.AnalysisView;
import com.ez.analysis.display.view.GraphFiltersView;
import com.ez.analysis.display.view.GraphOverview;
import com.ez.workspace.analysis.graph.model.GraphFilter;
import com.ez.workspace.analysis.graph.model.GraphFilterInfo;
import com.ez.workspace.analysis.graph.model.GraphInfo;
import com.ez.workspace.analysis.graph.model.GraphInnerElement;
import com.tomsawyer.graph.TSGraphMember;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * Views get a site whose id is their class name rather than an id declared in plugin.xml, and the
 * page and site answer null to every method they do not handle, where Eclipse returns real
 * objects.
 */
public class Workbench {

	public final Shell shell;
	public final AnalysisView graphsView;
	public final Map<String, IViewPart> views = new LinkedHashMap<>();
	private final List<IPartListener2> listeners = new ArrayList<>();
	private final IWorkbenchPage page = proxy(IWorkbenchPage.class, (p, method, args) -> switch (method.getName()) {
		case "addPartListener" -> listeners.add((IPartListener2) args[0]);
		case "removePartListener" -> listeners.remove(args[0]);
		case "findView" -> views.get(args[0]);
		default -> null;
	});

	/**
	 * Opens the graphs, filters and overview views in one window, then the graphs, one argument
	 * each: NAME=ELEMENT:TYPE,ELEMENT:TYPE,...
	 */
	public Workbench(Display display, String... graphs) throws PartInitException {
		shell = new Shell(display);
		shell.setText("Graphs");
		shell.setLayout(new FillLayout());
		graphsView = open(new AnalysisView());
		// Active before the other views open, so that their jobs join them to it.
		activate(graphsView);
		open(new GraphFiltersView());
		open(new GraphOverview());
		for (String graph : graphs) {
			graphsView.openGraph(graph(graph));
		}
	}

	public <T extends ViewPart> T open(T part) throws PartInitException {
		IViewSite site = proxy(IViewSite.class, (p, method, args) -> switch (method.getName()) {
			case "getPage" -> page;
			case "getShell" -> shell;
			case "getId" -> part.getClass().getName();
			default -> null;
		});
		part.init(site);
		Composite parent = new Composite(shell, SWT.BORDER);
		parent.setLayout(new FillLayout());
		part.createPartControl(parent);
		shell.addListener(SWT.Dispose, e -> part.dispose());
		views.put(part.getClass().getName(), part);
		return part;
	}

	public void activate(IWorkbenchPart part) {
		// The reference answers only getPart, so its getId is null, and listeners hear no
		// partDeactivated for the previously active part, unlike Eclipse.
		IViewReference ref = proxy(IViewReference.class, (p, method, args) -> method.getName().equals("getPart") ? part : null);
		new ArrayList<>(listeners).forEach(listener -> listener.partActivated(ref));
	}

	/**
	 * A graph of the given elements: its filters are their distinct types, and its analysis used a
	 * resource named after each element.
	 */
	public static GraphInfo graph(String spec) {
		String[] nameAndElements = spec.split("=", 2);
		List<GraphInnerElement> elements = new ArrayList<>();
		Map<String, GraphFilter> filters = new LinkedHashMap<>();
		List<IResource> resources = new ArrayList<>();
		for (String element : nameAndElements[1].split(",")) {
			String[] nameAndType = element.split(":", 2);
			elements.add(new GraphInnerElement(nameAndType[0], new TSGraphMember()));
			filters.computeIfAbsent(nameAndType[1], type -> new GraphFilter(type, null));
			resources.add(Resource.handle("/" + nameAndType[0]));
		}
		return new GraphInfo(nameAndElements[0], elements, new GraphFilterInfo(new ArrayList<>(filters.values())), resources);
	}

	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	public static void main(String[] args) throws PartInitException {
		Display display = new Display();
		Workbench workbench = new Workbench(display, args);
		workbench.shell.setSize(1200, 400);
		workbench.shell.open();
		while (!workbench.shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
		System.exit(0);
	}
}
