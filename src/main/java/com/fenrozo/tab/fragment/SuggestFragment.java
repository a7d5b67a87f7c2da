/*
 * Builds and sends a suggestion made of a category, a text description and attached images.
 * Creating the view binds the widgets, attaches an ImageGridAdapter and asks getSysConfig for
 * "suggest_category", with SuggestTypeCallback receiving the answer. Tapping past the last image
 * opens a popup to take a photo or pick one from the album. onActivityResult then uploads the path
 * in imagePath through ImageUploader while a progress dialog shows. The confirm button validates
 * the text, joins imagePaths into a comma-separated string and calls sendSuggest with the selected
 * category and handOff.
 */
package com.fenrozo.tab.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrozo.tab.ImageClipActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.ImageGridAdapter;
import com.fenrozo.tab.adapter.TypeSuggestAdapter;
import com.fenrozo.tab.api.ImageUploader;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.ImagePathResolver;
import com.sdcl.util.DensityUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.StoragePaths;
import com.sdcl.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SuggestFragment extends TabFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	GridView typeGrid;
	EditText questionEdit;
	private GridView imageGrid;
	private TextView confirmView;
	TypeSuggestAdapter typeAdapter;
	ImageGridAdapter imageAdapter;
	SecondLevelActivity activity;
	private ProgressDialog progressDialog;
	private int selectedIndex = 0;
	/**
	 * submit joins this list into the file id string. A tap on an image removes the same index
	 * from this list and from imageAdapter, so both must hold entries in the same order.
	 */
	List<String> imagePaths = new ArrayList<String>();
	/**
	 * Prefix for new image paths; onClick appends the current millisecond time and ".jpg", giving
	 * cameraDir + "<millis>.jpg".
	 */
	String cameraDir = StoragePaths.getRootPath() + "local/_photo_";
	/**
	 * Written when a popup option is tapped and read in onActivityResult once the camera or picker
	 * returns.
	 */
	String imagePath = "";
	PopupWindow popupWindow = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the layout_* attributes on the layout's root element are not applied
		// against the container.
		View view = inflater.inflate(getLayoutResId(), null);
		bindViews(view);
		setupViews();
		return view;
	}

	private void bindViews(View view) {
		typeGrid = (GridView) view.findViewById(R.id.gv_type);
		questionEdit = (EditText) view.findViewById(R.id.et_suggest);
		imageGrid = (GridView) view.findViewById(R.id.gv_img);
		confirmView = (TextView) view.findViewById(R.id.tv_confirm);
	}

	private void setupViews() {
		confirmView.setOnClickListener(this);
		typeGrid.setOnItemClickListener(this);
		imageGrid.setOnItemClickListener(this);
		// A fresh list each time the view is created, so images from an earlier view do not carry
		// over into submit.
		imagePaths = new ArrayList<String>();
		imageAdapter = new ImageGridAdapter(getActivity());
		imageGrid.setAdapter(imageAdapter);

		// typeAdapter is never assigned in this class. Type-grid taps and submit both call it, so
		// they depend on the category request having filled it.
		loadCategories();
	}

	private void loadCategories() {
		new ServerApi().getSysConfig(getActivity(), "suggest_category",
				new SuggestTypeCallback(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:
			submit();
			break;
		case R.id.ai_popupwindow_camera_txt:
			// The path is fixed before launch and passed as EXTRA_OUTPUT, so the camera writes its
			// picture to the file that onActivityResult later uploads.
			imagePath = cameraDir + System.currentTimeMillis() + ".jpg";
			Intent intent_photo = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent_photo.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(imagePath)));
			startActivityForResult(intent_photo,
					4002);
			popupWindow.dismiss();
			Log.d("frand", "path " + imagePath);
			break;
		case R.id.ai_popupwindow_photo_txt:
			// A path is built here too, but a successful album result replaces it with the
			// resolved path of the chosen image.
			imagePath = cameraDir + System.currentTimeMillis() + ".jpg";
			Intent intent_pic = new Intent();
			intent_pic.setType("image/*");
			intent_pic
					.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent_pic, 6003);
			popupWindow.dismiss();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result returns before any upload; imagePath keeps the value set in
		// onClick.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Album picks replace the path with the chosen image; camera shots keep the prepared path.
		if (requestCode == 6003) {
			if (data != null) {
				try {
					Uri originalUri = data.getData();
					if (originalUri != null) {
						if (originalUri != null) {
							imagePath = ImagePathResolver.getPath(
									getActivity(), originalUri);
						}
					}
				} catch (Exception e) {
					Logger.error(e);
				}
			}
		}
		Log.d("frand", "request code " + requestCode + " resultCode "
				+ resultCode + " path " + imagePath);
		// Every request code with a successful result reaches this point. Only a null or empty path
		// skips the upload.
		if (imagePath != null && !imagePath.equals("")) {
			Logger.log("" + imagePath);
			uploadImage();
		}
	}

	private void openClipper(Uri uri) {
		final Intent intent = new Intent(activity, ImageClipActivity.class);
		intent.setData(uri);
		startActivityForResult(intent, 2001);
	}

	private void openClipper(String path) {
		final Intent intent = new Intent(activity, ImageClipActivity.class);
		intent.putExtra("path", path);
		startActivityForResult(intent, 2001);
	}

	/**
	 * Any dialog already showing is dismissed first, so only one spinner is on screen. The new
	 * dialog cannot be cancelled, so it stays until hideProgress is called.
	 */
	public void showProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	/**
	 * The spinner is shown before the request starts. ImageUploader gets the "legend_image" name,
	 * the path and a true flag, and both listeners are given this fragment.
	 */
	private void uploadImage() {
		showProgress();
		new ImageUploader().uploadImage(activity,
				"legend_image", imagePath, true,
				new SuggestProgressListener(this),
				new SuggestImageUploadCallback(this));
	}

	/**
	 * Only an empty string fails, with a toast. Whitespace-only text passes.
	 */
	public boolean validateInput() {
		boolean result = true;
		String question = questionEdit.getText().toString();
		if (question == null || question.equals("")) {
			result = false;
			ToastUtil.show(activity, "请输入问题描述！");
		}
		return result;
	}

	private void submit() {
		if (validateInput()) {
			showProgress();
			ServerApi api = new ServerApi();
			// Joins the list with a trailing comma, then drops the last character: ["a", "b"]
			// gives "a,b," and then "a,b". An empty list gives "".
			String fileIds = "";
			for (int i = 0; i < imagePaths.size(); i++) {
				fileIds = fileIds + imagePaths.get(i) + ",";
			}
			if (fileIds.length() > 0) {
				fileIds = fileIds.substring(0, fileIds.length() - 1);
			}
			// typeAdapter and handOff must both be set before submit, or this throws
			// NullPointerException.
			api.sendSuggest(getActivity(), MyApplication.sessionId,
					questionEdit.getText().toString(), fileIds,
					typeAdapter.getSelectedId(), MyApplication.handOff.toString(),
					new SuggestSubmitCallback(this));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps on the type grid only move the selection; every other tap comes from the image
		// grid.
		if (parent == typeGrid) {
			typeAdapter.setSelected(position);
			return;
		}
		// A position below the image count removes that image from both lists. Any position at or
		// past the count, such as 2 when two images exist, opens the popup to add one.
		if (position < imageAdapter.imageUrls.size()) {
			selectedIndex = position;
			imagePaths.remove(selectedIndex);
			imageAdapter.removeImage(selectedIndex);
		} else {
			showPopup();
		}
	}

	private void showPopup() {
		// The popup is built on first use and then reused, so its two option listeners are set
		// once.
		if (popupWindow == null) {
			initPopup();
		}
		popupWindow.showAtLocation(imageGrid, Gravity.CENTER, 0, 0);
	}

	private void initPopup() {
		if (popupWindow == null) {
			View contentView = LayoutInflater.from(activity).inflate(
					R.layout.ai_popupwindow_phone_choose, null);
			setPopupContent(contentView);
			TextView takePhotoText = (TextView) contentView
					.findViewById(R.id.ai_popupwindow_camera_txt);
			TextView chooseAlbbumText = (TextView) contentView
					.findViewById(R.id.ai_popupwindow_photo_txt);
			takePhotoText.setOnClickListener(this);
			chooseAlbbumText.setOnClickListener(this);
		}
	}

	public void setPopupContent(View contentView) {
		// The popup is five-sixths of the screen width, with integer division: a 1080px-wide
		// screen gives 1080 * 5 / 6 = 900px.
		int width = DensityUtils.screenSize.x * 5 / 6;
		popupWindow = new PopupWindow(contentView, width,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable, together with outside-touchable and focusable, lets a touch
		// outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.mypop_bg));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
	}

	@Override
	public String getTitle() {
		return "意见问题反馈";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_suggest;
	}
}
