package com.ez.analysis.display.utils;

import com.ez.workspace.change.DirtyStatus;

public class Utils {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n" //$NON-NLS-1$
			+ "\u00c2\u00a9 Copyright Example Vendor 2003, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n" //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
	
	private final static int MAXIM_TAB_NAME_LENGHT = 17;

	/**
	 * Returns the text unchanged when either the text or the status is null. Otherwise any
	 * existing status symbol is replaced by this status's symbol, so marks never stack.
	 */
	public static String computeDirtyText(String text, DirtyStatus status) {
		String result = text;
		if (status != null && text != null) {
			text = removeExistingMark(text);
			StringBuffer sb = new StringBuffer();
			String dirty = status.getSymbol();
			sb.append(dirty);
			sb.append(text);
			result = sb.toString();

		}
		return result;
	}

	/**
	 * Strips at most one prefix, the first match in enum order. Empty symbols are skipped because
	 * every string starts with an empty string.
	 */
	private static String removeExistingMark(String text) {
		String result = text;
		if (text != null) {
			DirtyStatus[] values = DirtyStatus.values();
			for (DirtyStatus status : values) {
				String symbol = status.getSymbol();
				if (text.startsWith(symbol) && symbol.length() > 0) {//could be empty
					result = text.substring(symbol.length());
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Truncates a text if it exceeds the maxlength constraint. 
	 * Maximum number of characters will be displayed and additional characters <code>...</code> will appear at the end.
	 */
	public static String truncateTextIfNecessary(final String text){
		StringBuffer buf = new StringBuffer();

		// Only the part before the last '(' is shortened, to 17 characters plus "...". A
		// 20-character name followed by "(Calls)" becomes its first 17 characters plus
		// "...(Calls)". Text without '(' is returned as is.
		int idx = text.lastIndexOf('('); //texts are standard so 'the text and then ('
		if ( idx != -1){
			String inputs = text.substring(0, idx);
			String analysisname = text.substring(idx);
			
			if(inputs.length() > MAXIM_TAB_NAME_LENGHT){
				inputs = inputs.substring(0, MAXIM_TAB_NAME_LENGHT).concat("..."); //$NON-NLS-1$
			}
			buf.append(inputs).append(analysisname);
		}else{
			buf.append(text);
		}
		return buf.toString();
	}
}
