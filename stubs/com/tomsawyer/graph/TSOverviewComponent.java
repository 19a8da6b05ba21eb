// Stand-in for the graph renderer's overview drawing (a commercial library, not rebuilt): a plain
// AWT list of the graph's element names.
package com.tomsawyer.graph;

import java.awt.List;

public class TSOverviewComponent extends List {

	public TSOverviewComponent(java.util.List<String> names) {
		names.forEach(this::add);
	}
}
