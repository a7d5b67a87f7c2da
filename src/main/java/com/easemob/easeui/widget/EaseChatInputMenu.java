/*
 * Shows the chat input bar: a send button that passes non-blank text to a listener, and a "+"
 * button that shows or hides the extend menu. Callers register extend menu items, each reporting
 * its id when tapped. init must run after the layout's children exist, and before
 * registerExtendMenuItem, which needs the extend menu it finds.
 */
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.tab.R;

/**
 * The chat's input bar: a text field with a send button, and a "+" button that shows the extend
 * menu (pictures, red envelopes ...).
 */
public class EaseChatInputMenu extends LinearLayout {
	private EditText editText;
	private ViewGroup extendMenu;

	public interface ChatInputMenuListener {
		void onSendMessage(String content);
	}

	public interface ChatExtendMenuItemClickListener {
		void onClick(int itemId, View view);
	}

	public EaseChatInputMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Looks up the child views by id, so it must run after the menu's layout has been inflated.
	 */
	public void init(final ChatInputMenuListener listener) {
		editText = (EditText) findViewById(R.id.et_sendmessage);
		extendMenu = (ViewGroup) findViewById(R.id.extend_menu);
		findViewById(R.id.btn_send).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = editText.getText().toString();
				// Whitespace-only text is not sent. Otherwise the text goes out untrimmed, so " hi
				// " is sent as " hi ".
				if (content.trim().length() > 0) {
					// The field is cleared before the listener runs.
					editText.setText("");
					listener.onSendMessage(content);
				}
			}
		});
		findViewById(R.id.btn_more).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the menu between visible and gone.
				extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}

	/**
	 * Adds an item to the extend menu; a tap hides the menu and reports itemId to the listener.
	 */
	public void registerExtendMenuItem(int nameRes, int iconRes, final int itemId, final ChatExtendMenuItemClickListener listener) {
		// Each item is a centred label with its icon drawn above it.
		TextView item = new TextView(getContext());
		item.setText(nameRes);
		item.setGravity(Gravity.CENTER);
		item.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				extendMenu.setVisibility(View.GONE);
				listener.onClick(itemId, v);
			}
		});
		// Zero width with weight 1 makes all items share the row's width equally; three items get
		// a third each.
		extendMenu.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
