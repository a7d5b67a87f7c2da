/*
 * Holds one work entry: an int id that is -1 until set, and its text.
 */
package com.fenrozo.tab.entry;

public class WorkCInfo
{
    public int id = -1;
    public String work = "";
    @Override
    public String toString()
    {
        return "WorkCInfo [id=" + id + ", work=" + work + "]";
    }
    
    
}
