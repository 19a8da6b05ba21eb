/*
 * Wraps log messages in an Eclipse Status tagged with this plugin's id and hands each one to
 * LogUtil.displayErrorMessage. Warnings and errors always go through. Ok, debug and info messages
 * are dropped unless their public static flag is switched on, and all three flags start false.
 */
package com.ez.analysis.display.utils;

import com.ez.internal.utils.LogUtil;

import org.eclipse.core.runtime.Status;

public class AnalysisDisplayLogUtil {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private static final String PLUGIN_ID = "com.ez.analysis.display";

	// Flags for logs
	public static boolean DEBUG = false;
	public static boolean OK = false;
	public static boolean INFO = false;

	/**
	 * The code field tells the levels apart, since debug and info share the INFO severity: 0 is
	 * ok, 1 debug, 2 info, 3 warn and 4 err.
	 */
	public static void log(final int severity, final int code,
			final String message, final Throwable e) {

		// create the status
		final Status status = new Status(severity, PLUGIN_ID, code, message, e);

		LogUtil.displayErrorMessage(status, false);
	}

	public static void ok(final String message) {
		if (OK) {
			log(Status.OK, 0, message, null);
		}
	}

	public static void debug(final String message) {
		if (DEBUG) {
			log(Status.INFO, 1, message, null);
		}
	}

	public static void info(final String message) {
		if (INFO) {
			log(Status.INFO, 2, message, null);
		}
	}

	public static void warn(final String message, final Throwable e) {
		log(Status.WARNING, 3, message, e);
	}

	public static void err(final String message, final Throwable e) {
		log(Status.ERROR, 4, message, e);
	}
}
