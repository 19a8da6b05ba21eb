// Stand-in for the workspace's resource handles: an IResource that is equal to another when their
// paths are, and that does nothing else.
package standin;

import org.eclipse.core.resources.IResource;

public class Resource {

	public static IResource handle(String path) {
		return Workbench.proxy(IResource.class, (proxy, method, args) -> switch (method.getName()) {
			case "equals" -> args[0] != null && path.equals(args[0].toString());
			case "hashCode" -> path.hashCode();
			case "toString" -> path;
			// Unlike workspace resources, every other IResource method throws here.
			default -> throw new UnsupportedOperationException(method.getName());
		});
	}
}
