/*
 * Resolves resource paths to URLs with Class.getResource on this class, so relative names resolve
 * against this package, names starting with "/" resolve against the classpath root, and a missing
 * resource gives null.
 */
package com.ez.analysis.display.resources;

import java.net.URL;

public class AnalysisDisplayLoadResource {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	public static URL getResourceURL(String resource) {
		return AnalysisDisplayLoadResource.class.getResource(resource);
	}
}
