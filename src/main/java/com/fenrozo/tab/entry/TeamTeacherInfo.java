/*
 * Holds the guide's contact and profile data, all strings defaulting to empty except the integer
 * headcount.
 */
package com.fenrozo.tab.entry;

public class TeamTeacherInfo
{
    //向导ID
    public String user_id = "";
    //名字
    public String name = "";
    // 职务
    public String duty = "";
    // 人数
    public int num = 0;
    //向导图片
    public String photo_url = "";
    //向导电话
    public String mobile_no = "";
    // 环信
    public String hx_id = "";
    //向导住址
    public String address = "";

    /**
     * Defers to Object's toString, so the text is the class name and hash code rather than the
     * field values.
     */
    @Override
    public String toString()
    {
        return super.toString();
    }
    
    
}
