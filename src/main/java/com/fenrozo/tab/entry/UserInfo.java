/*
 * Holds the user's profile text plus integer codes for membership, sex and honor grade.
 * payment_pwd is a string flag that starts as "0", so an unfilled object reads as having no
 * payment password. sex and honor_grade start at 0, which is outside their listed codes.
 */
package com.fenrozo.tab.entry;

public class UserInfo
{
    // 真实姓名
    public String real_name = "";
    // 工作
    public String work = "";
    // 生日
    public String birthday = "";
    // 身份证
    public String id_card = "";
    // 地址
    public String address = "";
    // 用户编号
    public String recommended_encode = "";
    // 称号
    public String honor = "";
    // 头像
    public String photo_url = "";
    // 爱好
    public String hobby = "";
    // 电话
    public String mobile_no = "";
    //会员 1-是；0-否
    public int member = 0;
    // 1是男，2是女
    public int sex = 0;
    // 1是铜，2是银，3是金
    public int honor_grade = 0;
    // 支付密码 1-有支付密码；0-没有
    public String payment_pwd = "0";

    /**
     * Prints the profile text fields and honor_grade; mobile_no, member, sex and payment_pwd are
     * left out.
     */
    @Override
    public String toString()
    {
        return "UserInfo [real_name=" + real_name + ", work=" + work
                + ", birthday=" + birthday + ", id_card=" + id_card
                + ", address=" + address + ", recommended_encode="
                + recommended_encode + ", honor=" + honor + ", photo_url="
                + photo_url + ", hobby=" + hobby + ", honor_grade="
                + honor_grade + "]";
    }
    
    
}
