// Stand-in for the Easemob chat SDK: a chat message with its body and extension attributes. Each
// user holds its own copy; "direct" tells whether that user sent or received it.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public Direct direct = Direct.SEND;
	private final Type type;
	private final MessageBody body;
	private final String to;
	private final Map<String, Object> attributes;
	private ChatType chatType = ChatType.Chat;
	String from;
	long msgTime;

	private EMMessage(Type type, MessageBody body, String to, Map<String, Object> attributes) {
		this.type = type;
		this.body = body;
		this.to = to;
		this.attributes = attributes;
	}

	/**
	 * This stub leaves the sender null and the time 0 when it creates a message, unlike the
	 * Easemob SDK, which sets both to the current user and the current time at creation.
	 */
	public static EMMessage createTxtSendMessage(String content, String to) {
		return new EMMessage(Type.TXT, new TextMessageBody(content), to, new HashMap<String, Object>());
	}

	public static EMMessage createImageSendMessage(String filePath, String to) {
		return new EMMessage(Type.IMAGE, new ImageMessageBody(filePath), to, new HashMap<String, Object>());
	}

	public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int length, String to) {
		return new EMMessage(Type.VIDEO, new VideoMessageBody(videoPath, thumbPath, length), to, new HashMap<String, Object>());
	}

	/** The receiver's copy of a sent message. */
	EMMessage receivedCopy() {
		EMMessage copy = new EMMessage(type, body, to, new HashMap<String, Object>(attributes));
		copy.chatType = chatType;
		copy.from = from;
		copy.msgTime = msgTime;
		copy.direct = Direct.RECEIVE;
		return copy;
	}

	public Type getType() {
		return type;
	}

	public MessageBody getBody() {
		return body;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	/** The other side: the sender of a received message, the receiver of a sent one. */
	public String getUserName() {
		return direct == Direct.RECEIVE ? from : to;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public void setAttribute(String key, int value) {
		attributes.put(key, value);
	}

	public void setAttribute(String key, boolean value) {
		attributes.put(key, value);
	}

	public int getIntAttribute(String key, int defaultValue) {
		Object value = attributes.get(key);
		return value instanceof Integer ? (Integer) value : defaultValue;
	}

	public String getStringAttribute(String key, String defaultValue) {
		Object value = attributes.get(key);
		return value instanceof String ? (String) value : defaultValue;
	}
}
