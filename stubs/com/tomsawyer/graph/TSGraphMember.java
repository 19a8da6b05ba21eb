// Stand-in for the graph library's graph member (a commercial library, not served): it only keeps
// the attribute values that the plug-in reads.
package com.tomsawyer.graph;

import java.util.HashMap;
import java.util.Map;

public class TSGraphMember {

	private final Map<String, Object> attributes = new HashMap<>();

	public Object getAttributeValue(String name) {
		return attributes.get(name);
	}

	public void setAttributeValue(String name, Object value) {
		attributes.put(name, value);
	}
}
