/*
 * Pairs an element's name, which its tree item shows, with the graph node whose attribute values
 * decide the label's colour and icon, as ViewsTest checks.
 */
package com.ez.workspace.analysis.graph.model;

import com.tomsawyer.graph.TSGraphMember;

/**
 * An element of a graph, with the node that holds its attributes.
 */
public class GraphInnerElement {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private String name;
	private TSGraphMember node;

	public GraphInnerElement(String name, TSGraphMember node) {
		this.name = name;
		this.node = node;
	}

	public String getName() {
		return name;
	}

	public TSGraphMember getNode() {
		return node;
	}
}
