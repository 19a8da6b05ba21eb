/*
 * Hands each reported change to every registered listener in turn, on the reporting thread and in
 * the order they were added; if one throws, the ones after it miss that event.
 */
package com.ez.workspace.change;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of resource modifications and hands each reported modification to them.
 */
public class EZResourceChangeNotifier {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	/**
	 * Copy-on-write, so listeners may be added or removed while an event is being sent; that loop
	 * still goes over the list as it was, and a listener added twice is called twice.
	 */
	private static List<IEZResourceChangedListener> listeners = new CopyOnWriteArrayList<IEZResourceChangedListener>();

	public static void addListener(IEZResourceChangedListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(IEZResourceChangedListener listener) {
		listeners.remove(listener);
	}

	public static void resourceModified(EZResourceModifiedEvent event) {
		for (IEZResourceChangedListener listener : listeners) {
			listener.resourceModified(event);
		}
	}
}
