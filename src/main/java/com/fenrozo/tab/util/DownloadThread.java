/*
 * Runs one update download off the caller's thread, holding the URL, the progress dialog and the
 * context it was built with.
 */
package com.fenrozo.tab.util;

import android.content.Context;

import com.fenrozo.tab.view.DownloadProgressDialog;

import java.io.File;

/**
 * 下载线程
 */
final class DownloadThread extends Thread
{
	final String url;
	final DownloadProgressDialog pd;
	final Context c;
	
    DownloadThread(String url, DownloadProgressDialog pd, Context c) {
		this.url = url;
		this.pd = pd;
		this.c = c;
	}

	public void run()
    {
      try
      {
        File file = ApkUpdater.downloadApk(this.url, this.pd, c);
        if (file != null)
        {
          // Waits half a second after a finished download before starting the installer; an
          // exception is only printed, and the finally block dismisses the dialog whether or not a
          // file came back.
          sleep(500L);
          ApkUpdater.installApk(file, c);
          this.pd.dismiss();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        this.pd.dismiss();
      }
    }
  }
