/*
 * Full-screen image page: newInstance stores the URL in the arguments, and onCreate reads it back.
 * onCreateView wraps the ImageView in a PhotoViewAttacher with a tap listener. onActivityCreated
 * then loads the image, using the remote loader for web URLs and decoding a local file otherwise.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fenrozo.tab.R;
import com.fenrozo.tab.util.BitmapUtils;

public class ImageDetailFragment extends Fragment {
	private String url;
	private ImageView imageView;
	private ProgressBar progressBar;
	private uk.co.senab.photoview.PhotoViewAttacher photoView;

	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URL is null without arguments, but onActivityCreated calls startsWith on it, so a
		// fragment created without newInstance fails there.
		url = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		photoView = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
		photoView.setOnPhotoTapListener(new ImageDetailTapListener(this));
		progressBar = (ProgressBar) v.findViewById(R.id.loading);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if(url.startsWith("http://") || url.startsWith("https://")){
			com.sdcl.util.BitmapUtils.loadImage(getActivity(), imageView, url, 257);
		}else{
			imageView.setImageBitmap(BitmapUtils.loadBitmap(url));
		}
	}

}
