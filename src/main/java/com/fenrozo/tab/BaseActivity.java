/*
 * Base FragmentActivity that stores a LayoutInflater in onCreate, reports resume and pause to
 * MobclickAgent, and offers shared helpers for popups and the soft keyboard. Both popup methods
 * write to the single popupWindow field and build a new window only when none is showing, so a
 * second call while one is visible is ignored.
 */
package com.fenrozo.tab;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

public class BaseActivity extends FragmentActivity{

	public LayoutInflater layoutInflater = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	public PopupWindow popupWindow;
	
	/**
	 * @discription： 显示popup
	 * @param contentView
	 */
	public void showPopwindow(View contentView){
		if(popupWindow==null || !popupWindow.isShowing()){
	    	// Full-screen and centered, with the input method allowed and the window resized for
	    	// it, so fields inside the popup stay usable while typing.
	    	popupWindow=new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation(contentView, Gravity.CENTER_HORIZONTAL, 0, 0);
			popupWindow.setOnDismissListener(new BasePopupDismissListener(this));
		}
    }
	
	/**
	 * @param contentView 内容
	 * @param anchorView 锚点view
	 */
	public void showDropDownPopup(View contentView,View anchorView){
		if(popupWindow==null || !popupWindow.isShowing()){
			// Sized to its content and placed below anchorView; unlike showPopwindow it also hides
			// the keyboard.
			popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(anchorView);
			popupWindow.setOnDismissListener(new BaseActivityDismissListener(this));
			hideKeyboard();
		}
	}
	
	public void hideKeyboard() {
		try {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() is null when no view has focus; the resulting exception is caught
			// and printed, so the call then does nothing.
			im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void hideKeyboardLater(){
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread.
		Handler handler=new Handler();
		handler.postDelayed(new ShowSoftInputTask(this), 100);
	}
	
	/**
	 * Public with a single View parameter, the signature a layout's android:onClick attribute
	 * requires.
	 */
	public void back(View v) {
		finish();
	}
}
