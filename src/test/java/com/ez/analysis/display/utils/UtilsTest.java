/*
 * Checks the display helpers by their outputs: tab-name truncation, dirty marks, which log levels
 * reach JFace's log, and resource lookup.
 */
package com.ez.analysis.display.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ez.analysis.display.resources.AnalysisDisplayLoadResource;
import com.ez.workspace.change.DirtyStatus;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.util.Policy;
import org.junit.Test;

public class UtilsTest {

	@Test
	public void truncatesOnlyTheTextBeforeTheLastParenthesis() {
		// A text of 20 characters before the last "(" is cut to its first 17 plus "..."; one of 17
		// is kept whole, and a name with no parenthesis is left whole even at 20.
		assertEquals("ABCDEFGHIJKLMNOPQ...(Calls)", Utils.truncateTextIfNecessary("ABCDEFGHIJKLMNOPQRST(Calls)"));
		assertEquals("ABCDEFGHIJKLMNOPQ(Calls)", Utils.truncateTextIfNecessary("ABCDEFGHIJKLMNOPQ(Calls)"));
		assertEquals("ABCDEFGHIJKLMNOPQRST", Utils.truncateTextIfNecessary("ABCDEFGHIJKLMNOPQRST"));
	}

	@Test
	public void dirtyTextNeedsTextAndStatus() {
		assertEquals("*A", Utils.computeDirtyText("A", DirtyStatus.MODIFIED));
		// A text that already has a mark comes back unchanged when no status is given, and a null
		// text gives null.
		assertEquals("*A", Utils.computeDirtyText("*A", null));
		assertNull(Utils.computeDirtyText(null, DirtyStatus.MODIFIED));
	}

	@Test
	public void logFlagsGateOkDebugAndInfoOnly() {
		List<IStatus> logged = new ArrayList<>();
		Policy.setLog(logged::add);
		try {
			AnalysisDisplayLogUtil.ok("ok");
			AnalysisDisplayLogUtil.debug("debug");
			AnalysisDisplayLogUtil.info("info");
			// With the flags at their defaults, ok, debug and info log nothing, while warn and err
			// always log; err is logged even with a null cause.
			assertTrue(logged.isEmpty());
			Exception cause = new Exception("cause");
			AnalysisDisplayLogUtil.warn("warn", cause);
			AnalysisDisplayLogUtil.err("err", null);
			assertEquals(IStatus.WARNING, logged.get(0).getSeverity());
			assertSame(cause, logged.get(0).getException());
			assertEquals("err", logged.get(1).getMessage());
			assertEquals(IStatus.ERROR, logged.get(1).getSeverity());

			AnalysisDisplayLogUtil.OK = AnalysisDisplayLogUtil.DEBUG = AnalysisDisplayLogUtil.INFO = true;
			AnalysisDisplayLogUtil.ok("ok");
			AnalysisDisplayLogUtil.debug("debug");
			AnalysisDisplayLogUtil.info("info");
			assertEquals(5, logged.size());
			// Entries 2 to 4 are ok, debug and info in that order, so entry 3 is the debug status,
			// and it carries code 1.
			assertEquals(1, logged.get(3).getCode());
			assertEquals(IStatus.INFO, logged.get(4).getSeverity());
		} finally {
			// The flags and Policy's log are static, so they are reset even when an assertion
			// fails; otherwise later tests would run with them set.
			AnalysisDisplayLogUtil.OK = AnalysisDisplayLogUtil.DEBUG = AnalysisDisplayLogUtil.INFO = false;
			Policy.setLog(null);
		}
	}

	@Test
	public void resourceUrlIsNullWhenThereIsNone() {
		assertNotNull(AnalysisDisplayLoadResource.getResourceURL("AnalysisDisplayLoadResource.class"));
		assertNull(AnalysisDisplayLoadResource.getResourceURL("missing.txt"));
	}
}
