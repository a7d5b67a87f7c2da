/*
 * Holds one suggestion with its answer status and reply, plus its follow-ups as a ReplyInfo list
 * that starts empty rather than null.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class SuggestInfo {
	// 建议ID
	public String question_id = "";

	// 内容
	public String content = "";

	// 回答状态1-已回答；2-未回答
	public String status = "";

	// 时间
	public String time = "";

	// 图片地址，多张逗号隔开
	public String images = "";

	// 回答
	public String reply = "";

	// 追问
	public ArrayList<ReplyInfo> addition = new ArrayList<ReplyInfo>();

	/**
	 * Omits images, reply and the follow-up list.
	 */
	@Override
	public String toString() {
		return "question_id " + question_id + ",content " + content
				+ ",status " + status + ",time " + time;
	}
}
