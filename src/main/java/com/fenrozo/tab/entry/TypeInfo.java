package com.fenrozo.tab.entry;

/**
 * A category of the advert/merchant search and of the feedback form (config entries).
 */
public class TypeInfo {
	public int id = 0;					//int
	public String name = ""; 			//string
	public boolean isSelect = false;

	public TypeInfo() {
	}

	public TypeInfo(String name, int id) {
		this.name = name;
		this.id = id;
	}
}
