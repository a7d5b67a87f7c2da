// Stand-in for the Easemob chat SDK: a picture message's image file (shared in this process, so
// sender and receivers read the same file).
package com.easemob.chat;

public class ImageMessageBody extends MessageBody {
	private final String localUrl;

	ImageMessageBody(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getLocalUrl() {
		return localUrl;
	}
}
