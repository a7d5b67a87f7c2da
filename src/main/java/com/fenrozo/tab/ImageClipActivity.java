/*
 * Loads one picture, lets the user crop it, saves the crop as a JPEG and returns the file path to
 * the caller. onCreate takes the image from the intent data Uri, resolved to a file path, or else
 * from a "path" extra. It finishes at once with a toast if neither gives a bitmap. The confirm
 * action crops the image and hands the bitmap to SaveBitmapTask. That task writes the file off the
 * main thread, then on success sets RESULT_CLIP_OK with the path under EXTRA_CLIP_PATH and closes.
 */
package com.fenrozo.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.util.BitmapUtils;
import com.fenrozo.tab.util.ImagePathResolver;
import com.fenrozo.tab.view.ClipImageLayout;
import com.sdcl.util.ImageCache;
import com.sdcl.util.Logger;
import com.sdcl.util.StoragePaths;
import com.sdcl.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪
 */
public class ImageClipActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Result code set on a successful save.
	 */
	public static final int RESULT_CLIP_OK = 2000;
	public static final int RESULT_CLIP_CANCEL = 2001;
	
	/**
	 * Extra key under which the saved file path is returned.
	 */
	public static final String EXTRA_CLIP_PATH = "imageclip_key";
	
	private ClipImageLayout clipLayout;
	private TextView titleText,rightText;
	private ImageView  leftImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Uri imageUri = getIntent().getData();
		String path = getIntent().getStringExtra("path");
		Bitmap bitmap = null;
		if (imageUri == null && path == null) {
			ToastUtil.show(this, "图片不存在");
			finish();
		}
		else {
			// A Uri takes precedence: its resolved path replaces any "path" extra.
			if (imageUri != null) 
			{
				path = ImagePathResolver.getPath(this,imageUri);
			}
			
			if (path != null) {
				bitmap = BitmapUtils.loadBitmap(path);
			}
			
			if (bitmap == null) {
				ToastUtil.show(this, "图片不存在");
				finish();
			}
			else {
				// The layout is set only once a bitmap has loaded, so clipLayout is never touched
				// on the failure paths.
				setContentView(R.layout.aa_activity_image_clip);
				clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
				clipLayout.setImageBitmap(100, bitmap);
				
				titleText = (TextView)findViewById(R.id.all_title_tabar_title_txt);
				titleText.setText("图片剪裁");
				rightText = (TextView)findViewById(R.id.all_title_tabar_title_right_txt);
				leftImage = (ImageView)findViewById(R.id.all_title_tabar_title_left_img);
				findViewById(R.id.all_title_tabar_title_right_img).setVisibility(View.GONE);
				rightText.setVisibility(View.VISIBLE);
				
				rightText.setOnClickListener(this);
				leftImage.setOnClickListener(this);
			}
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_title_tabar_title_left_img: this.finish(); break;
		case R.id.all_title_tabar_title_right_txt: 
			// 保存图片并返回操作
			Bitmap bitmap = clipLayout.getClippedBitmap();
			// Writing the file is done in the background so the UI thread is not blocked.
			new SaveBitmapTask().execute(bitmap);
			break;
		}
	}
	
	@SuppressLint("SdCardPath")
	public String saveBitmap(Bitmap bm) {
	   String path = StoragePaths.getRootPath();
	   
		// mkdir creates only the last directory, so this relies on the root path already existing.
		path = path + "/local/";
		File img = new File( path);
		if (!img.exists())
			img.mkdir();
		
		// The current time in milliseconds makes each saved file name distinct on successive
		// saves.
		String result = path + "/_photo_" + System.currentTimeMillis() + ".jpg";
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(result);
			// Quality 100 is the top JPEG setting.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			// Runs only after compress and flush succeed, so a failed write leaves no cache entry
			// under the path.
			ImageCache.getInstance().put(result, bm);
		} catch (OutOfMemoryError ee) {
			ee.printStackTrace();
			// An empty string is the failure signal that onPostExecute checks; the finally block
			// still closes the stream.
			result = "";
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			result = "";
			return result;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception ex) {
				Logger.error(ex);
			}
		}
		System.gc();
		
		return result;
	}
	
	class SaveBitmapTask extends AsyncTask<Bitmap, Integer, String> {

		@Override
		protected String doInBackground(Bitmap... params) {
		
			Bitmap bitmap = params[0];
			String result = "";
			
			// A null crop also gives an empty result, which is reported as a failed save.
			if (bitmap != null) {
				result = saveBitmap(bitmap);
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// Runs on the UI thread, so showing a toast and finishing the activity are allowed
			// here.
			if (result.equals("")) {
				ToastUtil.show(ImageClipActivity.this, "保存图片失败!");
			}
			else {
				Logger.debug("result:" + result);
				
				Intent intent = new Intent();
				intent.putExtra(EXTRA_CLIP_PATH, result);
				setResult(RESULT_CLIP_OK, intent);
				
				finish();
			}
		}
	}
}
