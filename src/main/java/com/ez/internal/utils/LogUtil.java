/*
 * Logs a status through JFace's Policy log and, on request, also passes it to Policy's status
 * handler to be shown.
 */
package com.ez.internal.utils;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.util.Policy;

public class LogUtil {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	/**
	 * Logs the status through JFace's log, which works with and without OSGi; when show is set,
	 * the status is also shown to the user.
	 */
	public static void displayErrorMessage(IStatus status, boolean show) {
		// Logging comes first, so the status is recorded even if showing it fails.
		Policy.getLog().log(status);
		if (show) {
			Policy.getStatusHandler().show(status, status.getMessage());
		}
	}
}
