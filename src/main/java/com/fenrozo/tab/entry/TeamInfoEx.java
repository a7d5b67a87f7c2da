/*
 * Repeats the TeamInfo layout but adds the guide's details as a TeamTeacherInfo and holds members
 * as TeamChildInfoEx tree nodes instead of flat rows; it does not extend TeamInfo, so the shared
 * fields are declared again.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class TeamInfoEx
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
    //向导信息
    public TeamTeacherInfo teacher = new TeamTeacherInfo();
    //成员列表
    public ArrayList<TeamChildInfoEx> arm_list = new ArrayList<TeamChildInfoEx>();

    /**
     * Each member prints with its whole nested subtree, and teacher prints through
     * TeamTeacherInfo's toString.
     */
    @Override
    public String toString()
    {
        return "TeamInfoEx [day_grow=" + day_grow + ", all_sub=" + all_sub
                + ", straight=" + straight + ", update_condition="
                + update_condition + ", grade=" + grade + ", honor=" + honor
                + ", overview=" + overview + ", teacher=" + teacher
                + ", arm_list=" + arm_list + "]";
    }
    
    
}
