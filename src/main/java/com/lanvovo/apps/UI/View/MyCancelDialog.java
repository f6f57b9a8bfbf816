/*
 * Wraps a Dialog in a chained builder. builder() must run first, because it creates the dialog
 * that every setter and show() use. The setters then fill title, message and buttons in the
 * dialog_cancel layout, and show() displays it. Each button runs its listener, when one is given,
 * and then dismisses the dialog.
 */
package com.lanvovo.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.apps.R;

/** A prompt: title, message, two buttons; a button runs its listener, if any, and closes it. */
public class MyCancelDialog {
    private final Context context;
    /**
     * Null until builder() runs, so any other method called before it throws a
     * NullPointerException.
     */
    private Dialog dialog;

    public MyCancelDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling it again replaces the dialog and drops whatever the setters had set on the previous
     * one.
     */
    public MyCancelDialog builder() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_cancel);
        return this;
    }

    public MyCancelDialog setTitle(String title) {
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public MyCancelDialog setMsg(String msg) {
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        return this;
    }

    public MyCancelDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MyCancelDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(R.id.btn_neg, text, listener);
    }

    /**
     * color is a color resource id, resolved through the context's resources, not an ARGB value.
     */
    public MyCancelDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        ((TextView) dialog.findViewById(R.id.btn_pos)).setTextColor(context.getResources().getColor(color));
        return setButton(R.id.btn_pos, text, listener);
    }

    private MyCancelDialog setButton(int id, String text, View.OnClickListener listener) {
        TextView button = dialog.findViewById(id);
        button.setText(text);
        // The listener runs before dismiss, so it still sees the dialog showing; a null listener
        // makes the button a plain close.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
