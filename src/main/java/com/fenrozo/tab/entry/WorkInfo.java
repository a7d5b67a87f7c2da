/*
 * Holds one work category: an id that is -1 until set, its text, and child WorkCInfo entries in a
 * list that starts empty.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class WorkInfo
{
    public int id = -1;
    public String work = "";
    public ArrayList<WorkCInfo> childs = new ArrayList<WorkCInfo>();
    /**
     * Child entries print through WorkCInfo's toString.
     */
    @Override
    public String toString()
    {
        return "WorkInfo [id=" + id + ", work=" + work + ", childs=" + childs
                + "]";
    }
}
