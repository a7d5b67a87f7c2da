package com.fenrozo.tab.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.R;

/**
 * Congratulation popup (layout at_clas_up_pop_layout) shown when the honour grade has risen: the
 * grade's icon and text; the close button or a touch outside dismisses it.
 */
public class HonorDialog extends Dialog implements View.OnClickListener {

    private static final int[] GRADE_ICONS = { R.drawable.icon_clas_one, R.drawable.icon_clas_two,
            R.drawable.icon_clas_three, R.drawable.icon_clas_four, R.drawable.icon_clas_five,
            R.drawable.icon_clas_six, R.drawable.icon_clas_seven };

    public HonorDialog(Context context, int honorGrade) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.at_clas_up_pop_layout);
        setCanceledOnTouchOutside(true);
        int index = honorGrade >= 2 && honorGrade <= GRADE_ICONS.length ? honorGrade - 1 : 0;
        ((ImageView) findViewById(R.id.at_clas_up_pop_icon_img)).setImageResource(GRADE_ICONS[index]);
        ((TextView) findViewById(R.id.at_clas_up_pop_txt)).setText(
                context.getString(R.string.core_honor_up, honorGrade));
        findViewById(R.id.at_clas_up_pop_close_txt).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
