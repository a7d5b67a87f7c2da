package com.fenrozo.tab.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.R;

/**
 * Two-button dialog (layout at_dialog_layout) with a title and either a message or, in the input
 * variant, a text field. The buttons call the listener, which closes the dialog itself.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView titleText;
    private final TextView messageText;
    private final EditText inputEdit;
    private final boolean input;
    private ConfirmDialogListener listener;
    private String confirmData;

    /**
     * The input variant: a text field in place of the message.
     */
    public ConfirmDialog(Context context, String title, String okText, String cancelText) {
        this(context, title, "", okText, cancelText, true, true, true);
    }

    public ConfirmDialog(Context context, String title, String okText, String cancelText,
                         boolean showCancel, boolean cancelable) {
        this(context, title, "", okText, cancelText, showCancel, cancelable, false);
    }

    public ConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                         boolean showCancel, boolean cancelable) {
        this(context, title, message, okText, cancelText, showCancel, cancelable, false);
    }

    private ConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                          boolean showCancel, boolean cancelable, boolean input) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.at_dialog_layout);
        this.input = input;
        titleText = (TextView) findViewById(R.id.at_dialog_title_txt);
        messageText = (TextView) findViewById(R.id.at_dialog_context_txt);
        inputEdit = (EditText) findViewById(R.id.at_dialog_input_edt);
        TextView okView = (TextView) findViewById(R.id.at_dialog_ok_txt);
        TextView cancelView = (TextView) findViewById(R.id.at_dialog_cancle_txt);
        okView.setText(okText);
        cancelView.setText(cancelText);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        messageText.setVisibility(input ? View.GONE : View.VISIBLE);
        inputEdit.setVisibility(input ? View.VISIBLE : View.GONE);
        setCancelable(cancelable);
        setTitleText(title);
        setMessage(message);
    }

    public void setOnConfirmListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * An empty title hides the title line.
     */
    public void setTitleText(String title) {
        titleText.setText(title);
        titleText.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * The message, or in the input variant the text the field starts with.
     */
    public void setMessage(String message) {
        if (input) {
            inputEdit.setText(message);
            inputEdit.setSelection(inputEdit.getText().length());
        } else {
            messageText.setText(message);
        }
    }

    /**
     * Keeps a value for the caller, e.g. the id of the item the dialog is about.
     */
    public void setConfirmData(String data) {
        this.confirmData = data;
    }

    public String getInputText() {
        return inputEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismiss();
        } else if (v.getId() == R.id.at_dialog_ok_txt) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}
