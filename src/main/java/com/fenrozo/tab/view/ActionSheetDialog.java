/*
 * Builds a bottom sheet entirely in code: a white vertical column of four centred text rows (bold
 * title, message, orange confirm, grey cancel), placed in a transparent, full-width window pinned
 * to the bottom. Both button rows send their clicks to the dialog itself. The dialog passes each
 * click to the listener set through setListener, or just dismisses when none is set.
 */
package com.fenrozo.tab.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sheet at the bottom of the screen with a title, a message and two buttons: confirm above
 * cancel. The listener decides what each button does, including dismissing the sheet.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

	public interface ActionSheetListener {
		void onConfirm();

		void onCancel();
	}

	private TextView confirmText, cancelText;
	private ActionSheetListener listener;

	public ActionSheetDialog(Context context, String title, String message, String confirm, String cancel) {
		this(context, title, message, confirm, cancel, false);
	}

	/**
	 * A forced sheet (force true) can't be closed with the back key; only its buttons end it.
	 */
	public ActionSheetDialog(Context context, String title, String message, String confirm, String cancel,
			boolean force) {
		super(context);
		// Has to come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);

		TextView titleText = createText(context, title, 18, Color.parseColor("#333333"));
		titleText.setTypeface(Typeface.DEFAULT_BOLD);
		layout.addView(titleText);
		layout.addView(createText(context, message, 15, Color.parseColor("#666666")));
		confirmText = createText(context, confirm, 17, Color.parseColor("#FF8A00"));
		confirmText.setOnClickListener(this);
		layout.addView(confirmText);
		cancelText = createText(context, cancel, 17, Color.parseColor("#666666"));
		cancelText.setOnClickListener(this);
		layout.addView(cancelText);
		setContentView(layout);

		Window window = getWindow();
		// The transparent window background leaves only the white column visible, without the
		// default dialog frame.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With force, false here also stops a touch outside the sheet from cancelling it.
		setCancelable(!force);
	}

	private static TextView createText(Context context, String text, int sizeSp, int color) {
		TextView view = new TextView(context);
		// 14dp is converted to pixels for the current screen, e.g. 28 px at density 2; setTextSize
		// below takes sp.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
				context.getResources().getDisplayMetrics());
		view.setPadding(padding, padding, padding, padding);
		view.setGravity(Gravity.CENTER);
		view.setText(text);
		view.setTextSize(sizeSp);
		view.setTextColor(color);
		return view;
	}

	public void setListener(ActionSheetListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Only confirmText and cancelText register this handler, so any view other than
		// confirmText is the cancel row. Without a listener, both rows just close the sheet.
		if (listener == null) {
			dismiss();
		} else if (v == confirmText) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}
