/*
 * Closes the given Activity when a view this listener is set on is clicked, by calling finish on
 * it.
 */
package com.fenrozo.tab.util;

import android.app.Activity;
import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	final Activity activity;
	
	FinishOnClickListener(Activity activity) {
		this.activity = activity;
	}
  @Override
  public void onClick(View view) { this.activity.finish(); }
}
