package com.fenrozo.tab.entry;

/**
 * An area of the search filter (config entries); id "0" stands for all areas.
 */
public class AreaInfo {
	public String id = "";				//string
	public String name = ""; 			//string

	public AreaInfo() {
	}

	public AreaInfo(String name, String id) {
		this.name = name;
		this.id = id;
	}
}
