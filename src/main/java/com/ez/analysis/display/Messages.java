/*
 * Loads the text bundle once, when the class is first used, and looks each text up under a key
 * made from the asking class's simple name.
 */
package com.ez.analysis.display;

import java.util.ResourceBundle;

/**
 * Texts of the plug-in, kept in messages.properties beside this class.
 */
public class Messages {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ez.analysis.display.messages"); //$NON-NLS-1$

	/**
	 * Keys are prefixed by the simple name of the class that uses them.
	 */
	public static String getString(Class<?> clazz, String key) {
		// getString(AnalysisView.class, "name") looks up "AnalysisView.name"; a key the bundle
		// lacks makes ResourceBundle throw MissingResourceException.
		return BUNDLE.getString(clazz.getSimpleName() + "." + key); //$NON-NLS-1$
	}
}
