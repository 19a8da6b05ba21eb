/*
 * Says how a resource the analysis used has changed, each value with a mark put before the graph's
 * tab name. ViewsTest expects "*A(Calls)" after MODIFIED, "!A(Calls)" after DELETED, and the bare
 * name back after CLEAN.
 */
package com.ez.workspace.change;

/**
 * The state of a resource that an analysis used. No symbol is a prefix of another.
 */
public enum DirtyStatus {
	CLEAN(""), //$NON-NLS-1$
	MODIFIED("*"), //$NON-NLS-1$
	DELETED("!"); //$NON-NLS-1$

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$

	private String symbol;

	private DirtyStatus(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}
}
