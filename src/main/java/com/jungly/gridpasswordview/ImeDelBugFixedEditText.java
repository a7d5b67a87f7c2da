/*
 * EditText whose input connection reroutes soft-keyboard backspace: deleteSurroundingText(1, 0)
 * becomes a DEL down/up pair through sendKeyEvent, and a DEL down goes to the listener set by
 * setDelKeyEventListener instead of editing the text.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 将输入法的删除操作转为删除键事件并通知监听器
 */
public class ImeDelBugFixedEditText extends EditText {

	/**
	 * Callback run once per DEL key-down while it is set.
	 */
	public interface a_2 {
		public void a();
	}

	private a_2 a;

	public ImeDelBugFixedEditText(Context context) {
		super(context);
	}

	public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImeDelBugFixedEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new b_2(super.onCreateInputConnection(outAttrs), true);
	}

	public void setDelKeyEventListener(a_2 listener) {
		this.a = listener;
	}

	private class b_2 extends InputConnectionWrapper {

		public b_2(InputConnection target, boolean mutable) {
			super(target, mutable);
		}

		@Override
		public boolean sendKeyEvent(KeyEvent event) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
				if (ImeDelBugFixedEditText.this.a != null) {
					ImeDelBugFixedEditText.this.a.a();
					return true;
				}
			}
			// Without a listener, and for all other keys, the event goes on to the wrapped
			// connection, so the text is edited as usual.
			return super.sendKeyEvent(event);
		}


		@Override
		public boolean deleteSurroundingText(int beforeLength, int afterLength) {
			if (beforeLength == 1 && afterLength == 0) {
				// With a listener the down returns true and the up goes to the wrapped connection;
				// if the down returns false, && skips the up.
				return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
						&& sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_DEL));
			}
			return super.deleteSurroundingText(beforeLength, afterLength);
		}
	}
}
