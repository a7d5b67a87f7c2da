package com.easemob.easeui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the full-size picture screen.
 */
public class EasePhotoView extends ImageView {

	public EasePhotoView(Context context) {
		super(context);
	}

	public EasePhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
