package com.fenrozo.tab.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.R;

/**
 * Congratulation popup of the left menu when the honour grade went up: the grade's icon, the new
 * grade and a button that closes it.
 */
public class HonorDialog extends Dialog implements View.OnClickListener {

	public HonorDialog(Context context, int honorGrade) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.at_clas_up_pop_layout);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		((ImageView) findViewById(R.id.at_clas_up_pop_clas_img)).setImageResource(getClassIcon(honorGrade));
		((TextView) findViewById(R.id.at_clas_up_pop_clas_txt))
				.setText(context.getString(R.string.honor_grade_up, honorGrade));
		findViewById(R.id.at_clas_up_pop_close_txt).setOnClickListener(this);
	}

	/**
	 * Levels 2 to 7 have their own icons; any other level gets icon one (as on the user home).
	 */
	private static int getClassIcon(int level) {
		switch (level) {
		case 2: return R.drawable.icon_clas_two;
		case 3: return R.drawable.icon_clas_three;
		case 4: return R.drawable.icon_clas_four;
		case 5: return R.drawable.icon_clas_five;
		case 6: return R.drawable.icon_clas_six;
		case 7: return R.drawable.icon_clas_seven;
		default: return R.drawable.icon_clas_one;
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
