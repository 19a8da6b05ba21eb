/*
 * Carries one changed resource and the DirtyStatus of the change from the notifier to its
 * listeners; both fields are set once and never change.
 */
package com.ez.workspace.change;

import org.eclipse.core.resources.IResource;

/**
 * Tells that a resource was modified, and how.
 */
public class EZResourceModifiedEvent {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private IResource resource;
	/**
	 * ViewsTest sends MODIFIED, DELETED and CLEAN for the same resource in turn.
	 */
	private DirtyStatus type;

	public EZResourceModifiedEvent(IResource resource, DirtyStatus type) {
		this.resource = resource;
		this.type = type;
	}

	public IResource getResource() {
		return resource;
	}

	public DirtyStatus getType() {
		return type;
	}
}
