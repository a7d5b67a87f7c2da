/*
 * Holds one hobby's id and name, plus isSelect, a flag that starts false.
 */
package com.fenrozo.tab.entry;

public class HobbyInfo {
	public int id = 0;					//int
	public String name = ""; 			//string
	public boolean isSelect = false;
}
