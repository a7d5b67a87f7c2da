/*
 * Pairs an hx_id with a remark_name, set by the single constructor or by writing the public
 * fields.
 */
package com.fenrozo.tab.entry;

public class RemarkInfo
{
    public RemarkInfo(String hx_id, String remark_name)
    {
        this.hx_id = hx_id;
        this.remark_name = remark_name;
    }

    public String hx_id = "";
    public String remark_name = "";
}
