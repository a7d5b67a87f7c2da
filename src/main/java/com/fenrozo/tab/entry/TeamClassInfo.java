/*
 * Holds three integer team counts that default to zero; TeamInfo and TeamInfoEx each embed one as
 * their overview.
 */
package com.fenrozo.tab.entry;

public class TeamClassInfo
{
    //今日成长值
    public int day_grow = 0;
    //所有伞下
    public int all_sub = 0;
    //直接伞下
    public int straight = 0;

    @Override
    public String toString()
    {
        return "TeamClassInfo [day_grow=" + day_grow + ", all_sub=" + all_sub
                + ", straight=" + straight + "]";
    }
    
    
}
