/*
 * Holds the text and image of one filter choice.
 */
package com.ez.workspace.analysis.graph.model;

import org.eclipse.swt.graphics.Image;

/**
 * A filter of a graph's elements, shown as a check box with this image and text.
 */
public class GraphFilter {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	/**
	 * equals and hashCode are not overridden, so filters compare by identity and GraphFilterInfo
	 * tells apart two filters with the same text.
	 */
	public Image image;
	public String text;

	public GraphFilter(String text, Image image) {
		this.text = text;
		this.image = image;
	}
}
