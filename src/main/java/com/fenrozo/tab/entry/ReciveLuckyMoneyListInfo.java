/*
 * Holds one row of a received lucky-money list, with each text field defaulting to an empty
 * string, so a row built by the no-argument constructor has no null fields.
 */
package com.fenrozo.tab.entry;

public class ReciveLuckyMoneyListInfo
{
    public ReciveLuckyMoneyListInfo()
    {
        
    }
    
    /**
     * Assigns every argument as given, so a null argument replaces the empty-string default.
     */
    public ReciveLuckyMoneyListInfo(String hx_id, String user_id,
            String money, String head_img, String real_name,
            String receive_time,int is_best)
    {
        this.hx_id = hx_id;
        this.user_id = user_id;
        this.money = money;
        this.head_img = head_img;
        this.real_name = real_name;
        this.receive_time = receive_time;
        this.is_best = is_best;
    }
    
    // 用户ID
    public String user_id = "";
    // 金额
    public String money = "";
    // 头像
    public String head_img = "";
    // 名字
    public String real_name = "";
    // 时间
    public String receive_time = "";
    // 环信ID
    public String hx_id = "";
    // 是否是手气最佳1-是；0-否
    public int is_best = 0;

}
