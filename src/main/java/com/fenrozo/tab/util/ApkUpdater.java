/*
 * Downloads an update package over HTTP into external storage and then opens the system installer
 * for it. startDownload shows a non-cancellable progress dialog and hands the work to a
 * DownloadThread, which calls downloadApk on its own thread and, when a file comes back,
 * installApk. The dialog is shared between them: downloadApk feeds it the total size and the
 * running downloaded size as bytes arrive.
 */
package com.fenrozo.tab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.fenrozo.tab.view.DownloadProgressDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//下载apk文件
public class ApkUpdater {
	  
    public static final String APK_FILE_NAME = "tmpUpgrade.apk";

	/**
	 * 下载apk文件
	 */
	public static File downloadApk(String url, DownloadProgressDialog pd, Context c) throws Exception {
		
		File file = null;
		// Returns null without touching the network when external storage is not mounted; the
		// thread treats null as nothing to install.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			URL url2 = new URL(url);
			HttpURLConnection conn = (HttpURLConnection)url2.openConnection();
			try {
			conn.setConnectTimeout(6000);
			
			//获取文件大小
			int length = conn.getContentLength();
			
			// getContentLength gives -1 when the server sends no length, and that value goes to
			// the dialog as it is.
			pd.setTotalSize(length);
			
			//创建输入流
			InputStream is = conn.getInputStream();
			try {

			// 创建文件
			file = new File(Environment.getExternalStorageDirectory() + "/legend/download/", APK_FILE_NAME);
			
			if (file.exists()) {
				file.delete();
			}
			
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			
			try {
			//写入文件
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				// total is the running byte count, e.g. after reads of 1024, 1024 and 500 bytes it
				// is 2548.
				total += len;
				pd.setDownloadedSize(total);
			}
			} finally {
			// The nested finally blocks close the file and buffered streams, then the raw input,
			// then the connection, even when a read throws.
			fos.close();
			bis.close();
			}
			} finally {
			is.close();
			}
			} finally {
			conn.disconnect();
			}
		}
		
		return file;
	}
	
	public static void startDownload(String url, Context c) {

        DownloadProgressDialog pd = new DownloadProgressDialog(c);
        pd.setCancelable(false);// 必须一直下载完,不可取消
        pd.setMessage("正在下载更新");
        pd.setDisplayStyle(1);
        pd.show();
        
        // 开启一个新的线程下载
        new DownloadThread(url, pd, c).start();
    }

/**
 * 安装apk文件
 */
public static void installApk(File file, Context c)
  {
    // c must be an Activity: after the installer starts it is cast and finished, closing the
    // screen that asked for the update.
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    c.startActivity(intent);
    ((Activity)c).finish();
  }
}
