/*
 * Holds one lucky-money record entry, either sent or received as marked by type, with its packet
 * id and over_due flag.
 */
package com.fenrozo.tab.entry;

public class RecordLuckyMoneyListInfo
{
    /**
     * Every field is assigned from its argument, so declared defaults such as type 1 are always
     * overwritten by whatever the caller passes.
     */
    public RecordLuckyMoneyListInfo(String hx_id, String user_id, String money,
            String real_name, String receive_time, String luckymoney_id,
            int type,int over_due)
    {
        this.hx_id = hx_id;
        this.user_id = user_id;
        this.money = money;
        this.real_name = real_name;
        this.receive_time = receive_time;
        this.luckymoney_id = luckymoney_id;
        this.type = type;
        this.over_due = over_due;
    }

    public String hx_id = "";
    public String user_id = "";
    public String money = "";
    public String real_name = "";
    public String receive_time = "";
    public String luckymoney_id = "";
    // 1-发红包；2-收红包
    public int type = 1;
    //红包是否过期的信息
    public int over_due = 0;
}
