// Stand-in for PhotoView's PhotoViewAttacher (the library is served only as an AAR): it reports
// single taps on the image view to the photo tap listener, as fractions of the view's width and
// height. Pinch zoom is not rebuilt.
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private OnPhotoTapListener photoTapListener;

	public PhotoViewAttacher(final ImageView imageView) {
		final GestureDetector detector = new GestureDetector(imageView.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDown(MotionEvent e) {
						return true;
					}

					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						if (photoTapListener == null || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
							return false;
						}
						photoTapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(),
								e.getY() / imageView.getHeight());
						return true;
					}
				});
		imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}
}
