/*
 * Holds a team summary: string-valued counts, upgrade condition, grade (1 by default) and honor,
 * an embedded TeamClassInfo with integer counts, and the member rows as TeamChildInfo.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class TeamInfo
{
    //今日成长值
    public String day_grow = "";
    //所有伞下
    public String all_sub = "";
    //直接伞下
    public String straight = "";
    //升级条件
    public String update_condition = "";
    //等级
    public int grade = 1;
    //称号
    public String honor = "";
    //概述类
    public TeamClassInfo overview = new TeamClassInfo();
    
    /**
     * Member rows; starts empty, so it is never null unless reassigned.
     */
    public ArrayList<TeamChildInfo> arm_list = new ArrayList<TeamChildInfo>();

    /**
     * The nested overview and member rows print through their own toString methods.
     */
    @Override
    public String toString()
    {
        return "TeamInfo [day_grow=" + day_grow + ", all_sub=" + all_sub
                + ", straight=" + straight + ", update_condition="
                + update_condition + ", grade=" + grade + ", honor=" + honor
                + ", overview=" + overview + ", arm_list=" + arm_list
                + "]";
    }
    
    
}
