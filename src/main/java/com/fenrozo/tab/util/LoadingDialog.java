package com.fenrozo.tab.util;

import android.app.Dialog;
import android.content.Context;

import com.fenrozo.tab.R;

/**
 * Modal "loading" spinner (layout common_progress_dialog). Not cancelable by touching outside.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.common_progress_dialog);
        setCanceledOnTouchOutside(false);
    }
}
