/*
 * Holds one merchant offer: the offer title and description plus the merchant's category, id,
 * name, address, phone, picture and detail text, all strings defaulting to empty.
 */
package com.fenrozo.tab.entry;

public class SellerInfo
{
    // 优惠
    public String title = "";
    // 描述
    public String desc = "";
    // 商家类型
    public String category_name = "";
    // 商家ID
    public String merchant_id = "";
    // 商家名字
    public String merchant_name = "";
    // 商家地址
    public String merchant_address = "";
    // 联系电话
    public String telephone = "";
    // 图片
    public String thumb = "";
    // 详情
    public String content = "";

    /**
     * Joins all nine fields into one line of label-value pairs in declaration order.
     */
    @Override
    public String toString()
    {
        return "title " + title + ",desc " + desc + ",category_name "
                + category_name + ",merchant_id " + merchant_id
                + ",merchant_name " + merchant_name + "merchant_address "
                + merchant_address + ",telephone " + telephone + ",thumb "
                + thumb + ",content " + content;
    }
}
