// Stand-in for the Easemob chat SDK: its voice recorder, down to the fields that the level poller v
// reads: the MediaRecorder, whether it is recording, and the Handler that gets the levels.
package com.easemob.util;

import android.media.MediaRecorder;
import android.os.Handler;

public class u {
	MediaRecorder a;
	static boolean d;
	static Handler i;
}
