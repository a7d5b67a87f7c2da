package com.easemob.easeui.widget.chatrow;

/**
 * Playback state of voice messages; at most one plays at a time.
 */
public class MediaPlayListener {
	public static boolean isPlaying = false;
	public static MediaPlayListener currentListener = null;

	public void stopPlaying() {
		isPlaying = false;
		currentListener = null;
	}
}
