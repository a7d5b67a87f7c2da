/*
 * Holds one member row of a team list: name, duty, headcount, phone, user id and two integer
 * flags.
 */
package com.fenrozo.tab.entry;

public class TeamChildInfo
{
    public String name = "";
    // 职务
    public String duty = "";
    // 人数
    public int num = 0;
    // 电话
    public String mobile_no = "";
    // 是否跟向导直接相关 0-是；1-否
    public int straight = 0;
    //0-可以删除；1-不可删除
    public int is_remove = 0;
    //用户ID
    public String user_id = "";

    /**
     * Prints all seven fields in bracketed name=value form.
     */
    @Override
    public String toString()
    {
        return "TeamChildInfo [name=" + name + ", duty=" + duty + ", num="
                + num + ", mobile_no=" + mobile_no + ", straight=" + straight
                + ", is_remove=" + is_remove + ", user_id=" + user_id + "]";
    }
    
    
}
