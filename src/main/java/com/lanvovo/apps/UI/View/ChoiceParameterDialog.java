/*
 * Builds the whole dialog in its constructor. It shows the goods' picture, title and price string
 * from data and adds one radio button per param, with the first preselected. A confirm button
 * closes the dialog and then calls the listener.
 */
package com.lanvovo.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvovo.apps.NetWork.request.ShangPingInfoData;
import com.lanvovo.apps.R;

import java.util.List;

/** Lets the buyer choose the goods' parameter; confirm closes it and tells the listener. */
public class ChoiceParameterDialog extends Dialog {

    public interface OnClickListeners {
        void OnClick(View v);
    }

    public ChoiceParameterDialog(Context context, List<String> params, ShangPingInfoData data, OnClickListeners listeners) {
        super(context);
        setContentView(R.layout.dialog_choice_parameter);
        Glide.with(context).load(data.getImg()).into((ImageView) findViewById(R.id.iv_pic));
        ((TextView) findViewById(R.id.tv_name)).setText(data.getTitle());
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + data.getPrice());
        RadioGroup group = findViewById(R.id.rg_param);
        // Buttons follow list order, so with S, M, L, XL the preselected one is S; an empty params
        // list leaves getChildAt(0) null.
        for (String param : params) {
            RadioButton button = new RadioButton(context);
            button.setText(param);
            group.addView(button);
        }
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        // dismiss runs first, so this dialog is already closed when the listener opens whatever
        // comes next, such as the buy prompt.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            listeners.OnClick(v);
        });
    }
}
