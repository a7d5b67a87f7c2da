package com.fenrozo.tab.entry;

public class CardInfo {
	public String id = "0"; 		//string     标签（一级目录）id
	public String name = "";		//string     标签（一级目录）名字
	public String logo = "";		//string     标签（一级目录）logo
	public String config = "0";		//string     子标签数量
	
	@Override
	public String toString() {
		return "CardInfo [id=" + id + ", name=" + name + ", logo=" + logo + ", config=" + config + "]";
	}
}
