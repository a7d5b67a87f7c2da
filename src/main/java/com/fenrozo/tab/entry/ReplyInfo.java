/*
 * Holds one follow-up entry of a question thread; SuggestInfo keeps these in its addition list,
 * with images packed into one comma-separated string.
 */
package com.fenrozo.tab.entry;

public class ReplyInfo
{
    // 回答ID
    public String question_id = "";
    // 内容
    public String content  = "";
    // 回答状态1-已回答；2-未回答
    public String status  = "";
    // 时间
    public String time  = "";
    // 图片地址，多张逗号隔开
    public String images  = "";
    // 回复
    public String reply  = "";
    
    /**
     * Prints only the id, content, status and time; images and reply are left out.
     */
    @Override
    public String toString()
    {
        return "question_id " + question_id + ",content " + content + ",status " + status
                + ",time " + time ;
    }
}
