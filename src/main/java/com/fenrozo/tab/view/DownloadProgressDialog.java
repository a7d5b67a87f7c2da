package com.fenrozo.tab.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress of the update download. Sizes arrive in bytes from the download thread and are shown
 * in KB; ProgressDialog's setMax and setProgress may be called from any thread.
 */
public class DownloadProgressDialog extends ProgressDialog {

	public DownloadProgressDialog(Context context) {
		super(context);
		setProgressNumberFormat("%1d KB/%2d KB");
	}

	/** 1 shows a horizontal bar (ProgressDialog.STYLE_HORIZONTAL), 0 a spinner. */
	public void setDisplayStyle(int style) {
		setProgressStyle(style);
	}

	public void setTotalSize(int bytes) {
		setMax(bytes / 1024);
	}

	public void setDownloadedSize(int bytes) {
		setProgress(bytes / 1024);
	}
}
