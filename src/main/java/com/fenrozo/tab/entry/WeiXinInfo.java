/*
 * Holds a WeChat account's id, nickname and head image, all empty strings until filled; toString
 * prints all three.
 */
package com.fenrozo.tab.entry;

public class WeiXinInfo
{
    // 微信ID
    public String id = "";
    // 微信昵称
    public String nick_name = "";
    // 微信头像
    public String head_img = "";

    @Override
    public String toString()
    {
        return "id=" + id + ",nickname=" + nick_name + ",headimg=" + head_img;
    }
}
