/*
 * Shows the signed-in user's profile and saves edits back to the server one field at a time. Name
 * and ID card are edited in a ConfirmDialog and birthday in a DatePickerDialog. Job, hobby and
 * address open another SecondLevelActivity screen; the value comes back through
 * MyApplication.handOff and the pendingRequest code, and onResume saves it. The avatar runs
 * through a chain of activity results: camera or gallery, then ImageClipActivity for cropping,
 * then display, broadcast and upload. Every other resume reloads the profile through loadUserInfo.
 */
package com.fenrozo.tab.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrozo.tab.ImageClipActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ImageUploader;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.BitmapUtils;
import com.sdcl.util.DensityUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.StoragePaths;

import java.io.File;
import java.util.Calendar;

/**
 * user info frag
 */
public class UserHomeFragment extends TabFragment implements OnClickListener {

	TextView nameTxt;
	private TextView jobTxt;
	TextView birthdayTxt;
	private TextView likeTxt;
	TextView codeTxt;
	private TextView addrTxt;
	private ImageView headImg;
	private LinearLayout rootLayout;
	ConfirmDialog confirmDialog;
	DatePickerDialog birthdayDialog;
	
	SecondLevelActivity activity;
	private ImageView clasImg;
	private TextView clasNameTxt;
    /**
     * Which field is waiting for an editor screen to return: 1 job, 3 hobby, 5 address, 0 none.
     * The same number is sent as reqType to updateUserField.
     */
    private int pendingRequest = 0;
	
	String photoDir = StoragePaths.getRootPath()+"local";
	/**
	 * Computed once per fragment instance, so every camera shot from this instance writes to the
	 * same file.
	 */
	String photoPath = photoDir + "/_photo_" + System.currentTimeMillis() + ".jpg";

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(getLayoutResId(), null);
		initViews(contentView);
		return contentView;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public String getTitle(){
		return "个人资料";
	}

	@Override
	public void onResume() {
		super.onResume();
		// Stays false unless a pending field was saved, which is the only case that skips the
		// server reload below.
		boolean processed = false;
		// On return from an editor screen, the value left in MyApplication.handOff is saved for
		// the pending field. That resume skips the reload, and any other resume reloads from the
		// server.
		if(MyApplication.handOff != null && pendingRequest != 0){
			String cache = MyApplication.handOff.toString();
			if (pendingRequest == 1){
			   updateUserField(1, cache);
			   processed = true;
			} else if(pendingRequest == 3){
               updateUserField(3, cache);
               processed = true;
			} else if (pendingRequest == 5){
               updateUserField(5, cache);
               processed = true;
			}
			// Cleared whenever handOff is non-null, even for a code other than 1, 3 or 5, so a
			// returned value is saved at most once.
			pendingRequest = 0;
		} 

		if (!processed){
			loadUserInfo();
		}
	}
	
	protected int getLayoutResId() {
		return R.layout.at_user_home_activity;
	}
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		
		Calendar cal = Calendar.getInstance();
		// The picker opens on today's date. Calendar.MONTH is zero-based, which is what
		// DatePickerDialog expects. The null listener is replaced by the two buttons set below.
		birthdayDialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Panel, null, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		birthdayDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new BirthdayPickListener(this));
		birthdayDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new EmptyDialogClickListener(this));
		
		// The cached user is shown at once; onResume, which runs after this, then loads from the
		// server anyway.
		if(MyApplication.currentUser != null){
           fillUserInfo(MyApplication.currentUser);
		}
	}

	void fillUserInfo(UserInfo u){
		nameTxt.setText("" + StringUtils.orEmpty(u.real_name));
		jobTxt.setText("" + StringUtils.orEmpty(u.work));
		birthdayTxt.setText("" + StringUtils.orEmpty(u.birthday));
		likeTxt.setText("" + StringUtils.orEmpty(u.hobby));
		codeTxt.setText("" + StringUtils.orEmpty(u.id_card));
		addrTxt.setText("" + StringUtils.orEmpty(u.address));
		// The tag is set just before loadImage, using the same "fav" + url form as the
		// cropped-avatar path in onActivityResult.
		if(!StringUtils.isEmpty(u.photo_url)){
			headImg.setTag("fav" + u.photo_url);
			BitmapUtils.loadImage(activity, headImg, u.photo_url, 257);
		}
		clasImg.setImageResource(getClassIcon(u.honor_grade));
		clasNameTxt.setText("" + u.honor);

        Logger.debug("???:" + u.toString());
		// The broadcast is sent only when address, hobby, real name and work are all non-empty.
		if(!hasIncompleteInfo(u)){
           Intent it = new Intent("com.fenrozo.action.search");
           it.putExtra("com.fenrozo.search.type", "com.fenrozo.action.type.userInfo")
             .putExtra("com.fenrozo.action.search.userInfoisFinish", false);
           activity.sendBroadcast(it);
		}

	}

	/**
	 * Levels 2 to 7 get their own icon; any other value, including 0, 1 or a negative, falls back
	 * to the level-one icon.
	 */
	private int getClassIcon(int level){
		int ret = R.drawable.icon_clas_one;
		switch(level){
			case 2: ret = R.drawable.icon_clas_two; break;
			case 3: ret = R.drawable.icon_clas_three; break;
			case 4: ret = R.drawable.icon_clas_four; break;
			case 5: ret = R.drawable.icon_clas_five; break;
			case 6: ret = R.drawable.icon_clas_six; break;
			case 7: ret = R.drawable.icon_clas_seven; break;
		}
        return ret;
	}
	
	private void initViews(View contentView) {
		nameTxt = (TextView) contentView.findViewById(R.id.at_user_home_name_txt);
		jobTxt = (TextView) contentView.findViewById(R.id.at_user_home_job_txt);
		birthdayTxt = (TextView) contentView.findViewById(R.id.at_user_home_birthday_txt);
		likeTxt = (TextView) contentView.findViewById(R.id.at_user_home_like_txt);
		codeTxt = (TextView) contentView.findViewById(R.id.at_user_home_code_txt);
		addrTxt = (TextView) contentView.findViewById(R.id.at_user_home_addr_txt);
		headImg = (ImageView) contentView.findViewById(R.id.at_user_home_head_img);
        rootLayout = (LinearLayout) contentView.findViewById(R.id.at_user_home_root);
		clasImg = (ImageView) contentView.findViewById(R.id.at_user_home_clas_img);
		clasNameTxt = (TextView) contentView.findViewById(R.id.at_user_home_clas_name);
		
		nameTxt.setOnClickListener(this);
		jobTxt.setOnClickListener(this);
		birthdayTxt.setOnClickListener(this);
		likeTxt.setOnClickListener(this);
		codeTxt.setOnClickListener(this);
		addrTxt.setOnClickListener(this);
		headImg.setOnClickListener(this);
		
		// Makes sure photoDir exists before the camera is asked to write photoPath into it.
		File f = new File(photoDir);
		if(!f.exists()){
			f.mkdirs();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_user_home_head_img:
			showAvatarPopup();
			break;
		case R.id.at_user_home_name_txt:
			showEditDialog("请输入姓名", nameTxt.getText().toString());
			// A single dialog is shared by name and ID card, so its confirm listener is replaced
			// each time a field opens it.
			confirmDialog.setOnConfirmListener(new UsernameDialogCallback(this));
			break;
		case R.id.at_user_home_job_txt:
			MyApplication.handOff = "occupation";
			pendingRequest = 1;
			// Job and address open the same fragment type 14. The key put in handOff tells them
			// apart.
			activity.startActivity(new Intent(activity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 14));
			break;
		case R.id.at_user_home_birthday_txt:
			birthdayDialog.show();
			break;
		case R.id.at_user_home_like_txt:
			// Unlike job and address, this branch leaves handOff as it is, so the onResume save
			// depends on handOff being non-null when control comes back.
			pendingRequest = 3;
			activity.startActivity(new Intent(activity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 15));
			break;
		case R.id.at_user_home_code_txt:
			showEditDialog("请输入身份证号", codeTxt.getText().toString());
			confirmDialog.setOnConfirmListener(new IdCardDialogCallback(this));
			break;
		case R.id.at_user_home_addr_txt:
			MyApplication.handOff = "addresses";
			pendingRequest = 5;
			activity.startActivity(new Intent(activity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 14));
			break;
        case R.id.ai_popupwindow_camera_txt: // take photo
        	Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the full-size image to photoPath; the 4002 result in
			// onActivityResult then crops from that same path.
			takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			startActivityForResult(takePhotoIntent, 4002);
			popupWindow.dismiss();
			break;
		case R.id.ai_popupwindow_photo_txt: // photo gallery
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, 6003);
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Creates the dialog on first use. Later calls only change the title and message, and the
	 * message is set after show.
	 */
	private void showEditDialog(String title, String content) {
		if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(activity, title, "确定", "取消");
		}
		confirmDialog.setTitleText(title);
		confirmDialog.show();
		confirmDialog.setMessage(content);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("devuser", "request code " + requestCode + " resultCode "+ resultCode + " path " + photoPath);
		// Final step of the avatar chain: the crop screen was started with 2001 and its result,
		// under "imageclip_key", is the cropped file. Empty or null paths are ignored.
		if (resultCode == 2000 && requestCode == 2001) {
			String pickedPath = data.getStringExtra("imageclip_key");
			if (pickedPath != null && !pickedPath.equals("")) {
				Logger.debug("" + pickedPath);
				headImg.setTag("fav" + pickedPath);
				BitmapUtils.loadImage(activity, headImg, pickedPath, 257);

				Intent it = new Intent("com.fenrozo.action.search");
			    it.putExtra("com.fenrozo.search.type", "com.fenrozo.action.type.userHead")
				  .putExtra("com.fenrozo.action.search.leftUserHead", pickedPath);
				activity.sendBroadcast(it);

				uploadHeadImage(pickedPath);
			}
		}

		// First step of the chain: a camera result (4002, RESULT_OK) or a gallery result (6003
		// with data) is sent to ImageClipActivity with request code 2001. Exceptions here are
		// logged, not thrown.
		try {
			if (requestCode == 4002 && resultCode == Activity.RESULT_OK) {// 从相机
				cropImageFromPath(photoPath);
			} else if (requestCode == 6003 && data != null) {// 从相册
				Uri uri = data.getData();
				if (uri != null) {
					cropImageFromUri(uri);
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	// 裁剪来自相册的图片
	private void cropImageFromUri(Uri uri) {
		Intent intent = new Intent(activity, ImageClipActivity.class);
		intent.setData(uri);
	    startActivityForResult(intent, 2001);
	}

	// 裁剪来自相机的图片
	private void cropImageFromPath(String path) {
		Intent intent = new Intent(activity, ImageClipActivity.class);
		intent.putExtra("path", path);
		startActivityForResult(intent, 2001);
	}
	
	/* 设置 PopupWindow */
	public void setupPopupWindow(View contentView) {
		// The width is five sixths of the screen, e.g. 1080 px gives 900 px; height wraps the
		// content.
		popupWindow = new PopupWindow(contentView, DensityUtils.screenSize.x * 5 / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x000));
		// Focusable plus outside-touchable, with a background drawable set, lets a tap outside the
		// popup dismiss it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
	}
	
	PopupWindow popupWindow = null;

	private void showAvatarPopup() {
		if (popupWindow == null) {
			createPopupWindow();
		}
		// Centred over rootLayout; the popup is built on first use and reused afterwards.
		popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}
	
	/**create popupWindow**/
	private void createPopupWindow() {
	    if (popupWindow == null) {
		    View popupView = LayoutInflater.from(activity).inflate(R.layout.ai_popupwindow_phone_choose, null);
		    setupPopupWindow(popupView);
		    TextView takePhotoTxt = (TextView) popupView.findViewById(R.id.ai_popupwindow_camera_txt);
		    TextView photoGalleryTxt = (TextView) popupView.findViewById(R.id.ai_popupwindow_photo_txt);
		    // The fragment itself listens, so these taps reach the camera and gallery cases in
		    // onClick, which dismiss the popup.
		    takePhotoTxt.setOnClickListener(this);
		    photoGalleryTxt.setOnClickListener(this);
		}
	}

	/**
	 * reqType is the field code: 1, 3 and 5 come from onResume. The response goes to
	 * UserInfoSaveCallback.
	 */
	void updateUserField(int reqType, String val){
		new ServerApi().changeUserInfo(activity, MyApplication.sessionId, MyApplication.sessionKey, reqType, val,
            new UserInfoSaveCallback(this));
	}

    private void uploadHeadImage(String photoPath) {
	    new ImageUploader().uploadImage(activity, "legend_image", photoPath, true, new ProgressLogCallback(this), new UploadCallback(this));
    }

	/**
	 * Birthday and ID card are not part of this check; an empty value in any of the other four
	 * fields makes it true.
	 */
	boolean hasIncompleteInfo(UserInfo u){
	   return  StringUtils.isEmpty(u.address) || StringUtils.isEmpty(u.hobby) ||
          			   StringUtils.isEmpty(u.real_name) || StringUtils.isEmpty(u.work);
	}

	final void loadUserInfo() {
	    Logger.trace("getUserInfo");
	    // The response is handled by UserInfoLoadCallback with this fragment; this method does not
	    // update the views itself.
	    new ServerApi().getUserInfo(activity, MyApplication.sessionId, MyApplication.sessionKey, new UserInfoLoadCallback(this));
	}
}
