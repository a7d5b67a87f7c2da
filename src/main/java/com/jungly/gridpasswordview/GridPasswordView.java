/*
 * Keeps the password in passwordArr, one entry per cell with null for empty, and mirrors each
 * entry in the matching TextView of views. Input flows from the keyboard through the text watcher
 * or the delete hooks into passwordArr. Every change goes through notifyChanged, which rebuilds
 * the string from the filled entries. Clicking the row focuses the edit field and shows the soft
 * keyboard.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A framed row of six password cells with dividers. The first cell is the edit field that takes
 * all input: each new character moves on into the next empty cell, so the field itself keeps only
 * the first one. Delete empties the last filled cell. Every change reaches the listener; the
 * filled row also reaches onInputFinish.
 */
public class GridPasswordView extends LinearLayout {

	private static final int PASSWORD_LENGTH = 6;

	public interface OnPasswordChangedListener {
		void onTextChanged(String psw);

		void onInputFinish(String psw);
	}

	private final String[] passwordArr = new String[PASSWORD_LENGTH];
	private final TextView[] views = new TextView[PASSWORD_LENGTH];
	private ImeDelBugFixedEditText inputView;
	private OnPasswordChangedListener listener;

	public GridPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		// One dp in pixels but never below 1, used for the frame stroke, the padding and the
		// divider width.
		int line = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				getResources().getDisplayMetrics()));
		GradientDrawable frame = new GradientDrawable();
		frame.setColor(Color.WHITE);
		frame.setStroke(line, 0xFFCCCCCC);
		setBackgroundDrawable(frame);
		// Padding by the stroke width keeps the cells from covering the frame.
		setPadding(line, line, line, line);

		inputView = new ImeDelBugFixedEditText(context);
		// No background, so the edit field looks like the other cells.
		inputView.setBackgroundDrawable(null);
		inputView.setCursorVisible(false);
		inputView.setInputType(PasswordType.NUMBER.inputType);
		inputView.addTextChangedListener(textWatcher);
		inputView.setDelKeyEventListener(new ImeDelBugFixedEditText.a_2() {
			@Override
			public void a() {
				deleteLast();
			}
		});
		// The delete key is consumed on both down and up but acts only on down, so the up event
		// does not empty a second cell.
		inputView.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_DEL) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						deleteLast();
					}
					return true;
				}
				return false;
			}
		});
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			if (i > 0) {
				View divider = new View(context);
				divider.setBackgroundColor(0xFFCCCCCC);
				addView(divider, new LayoutParams(line, LayoutParams.MATCH_PARENT));
			}
			// The edit field itself serves as cell 0, so views[0] and inputView are the same view.
			TextView cell = i == 0 ? inputView : new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			cell.setTextColor(0xFF333333);
			cell.setTransformationMethod(PasswordTransformationMethod.getInstance());
			views[i] = cell;
			// Width 0 with weight 1 gives all six cells equal width.
			addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showInput();
			}
		});
	}

	private void showInput() {
		inputView.requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
	}

	private final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The first character typed into the empty field fills cell 0 and stays in the field.
			if (s.length() == 1 && passwordArr[0] == null) {
				passwordArr[0] = s.toString();
				notifyChanged();
			} else if (s.length() > 1) {
				// The field keeps only the first cell's character; the new one goes on to the
				// next empty cell (and is dropped when all cells are full).
				String newChar = s.subSequence(s.length() - 1, s.length()).toString();
				for (int i = 0; i < PASSWORD_LENGTH; i++) {
					if (passwordArr[i] == null) {
						passwordArr[i] = newChar;
						views[i].setText(newChar);
						notifyChanged();
						break;
					}
				}
				// Example: the field holds 1 and 2 is typed, so s is 12; cell 1 gets 2 and the
				// field is set back to 1.
				setFirstCell(passwordArr[0]);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private void setFirstCell(String text) {
		// The watcher is removed around setText, which would otherwise call onTextChanged again
		// for this reset.
		inputView.removeTextChangedListener(textWatcher);
		inputView.setText(text);
		// The cursor goes to the end, so the next typed character is appended, the case the
		// watcher reads as the last character.
		inputView.setSelection(inputView.getText().length());
		inputView.addTextChangedListener(textWatcher);
	}

	private void deleteLast() {
		// Scans from the end, so the last filled cell is emptied; cell 0 is emptied through the
		// field itself.
		for (int i = PASSWORD_LENGTH - 1; i >= 0; i--) {
			if (passwordArr[i] != null) {
				passwordArr[i] = null;
				if (i == 0) {
					setFirstCell(null);
				} else {
					views[i].setText(null);
				}
				notifyChanged();
				break;
			}
		}
	}

	private void notifyChanged() {
		if (listener == null) {
			return;
		}
		String password = getPassword();
		listener.onTextChanged(password);
		// onInputFinish fires only when all six cells hold a character.
		if (password.length() == PASSWORD_LENGTH) {
			listener.onInputFinish(password);
		}
	}

	private String getPassword() {
		StringBuilder sb = new StringBuilder();
		for (String c : passwordArr) {
			if (c != null) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public void setPasswordType(PasswordType passwordType) {
		inputView.setInputType(passwordType.inputType);
		// Re-applied after setInputType, which can replace the transformation method.
		inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
		this.listener = listener;
	}

	/** Empties every cell. */
	public void clearPassword() {
		// The listener is not told about this clearing.
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			passwordArr[i] = null;
			views[i].setText(null);
		}
		setFirstCell(null);
	}
}
