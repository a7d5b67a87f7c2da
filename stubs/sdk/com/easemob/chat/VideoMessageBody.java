// Stand-in for the Easemob chat SDK: a video message's file, thumbnail and length in seconds.
package com.easemob.chat;

public class VideoMessageBody extends MessageBody {
	private final String localUrl;
	private final String localThumb;
	private final int length;

	VideoMessageBody(String localUrl, String localThumb, int length) {
		this.localUrl = localUrl;
		this.localThumb = localThumb;
		this.length = length;
	}

	public String getLocalThumb() {
		return localThumb;
	}
}
