/*
 * Holds one area's id and name; without arguments the id is "0" and the name empty.
 */
package com.fenrozo.tab.entry;

public class AreaInfo {
	public String id = "0";			//string	区域id（“全部”为"0"）
	public String name = "";		//string	区域名称

	public AreaInfo(){
		
	}
	
	public AreaInfo(String name, String id) {
		this.name = name;
		this.id = id;
	}
}
