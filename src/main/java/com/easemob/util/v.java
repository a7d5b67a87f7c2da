/*
 * Polls a.a.getMaxAmplitude() every 100 ms while a.d is true and sends each reading as a Message
 * to a.i; any exception ends the loop and is logged.
 */
package com.easemob.util;

import android.os.Message;
import android.os.SystemClock;

class v implements Runnable {
    final u a;

    v(u voiceRecorder)
    {
        this.a = voiceRecorder;
    }

    @Override
    @SuppressWarnings("static-access")
	public void run()
    {
        try
        {
            while (a.d)
            {
                Message localMessage = new Message();
                // Integer scaling by 13/32767: 32767 gives 13, 16384 gives 6.
                localMessage.what = (13 * a.a
                        .getMaxAmplitude() / 32767);
                a.i.sendMessage(localMessage);
                SystemClock.sleep(100L);
            }
        }
        catch (Exception localException)
        {
            EMLog.e("voice", localException.toString());
        }
    }
}
