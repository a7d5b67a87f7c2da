/*
 * Holds one category's id and name, plus an isSelect flag that starts false.
 */
package com.fenrozo.tab.entry;

public class TypeInfo {
	public int id = 0;					//int		分类id（“全部”为-1）
	public String name = "";			//string	分类名称
	public boolean isSelect = false;

	public TypeInfo(){
		
	}
	
	public TypeInfo(String name, int id) {
		this.name = name;
		this.id = id;
	}
}
