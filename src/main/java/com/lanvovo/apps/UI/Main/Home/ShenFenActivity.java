/*
 * Shows the title bar with the consignee-check title. The back arrow is the only view wired to
 * onClick, so any click this activity receives finishes it.
 */
package com.lanvovo.apps.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.apps.R;
import com.lanvovo.apps.UI.Basic.BasicActivity;

/** The consignee check that the buy prompt opens; back closes it. */
public class ShenFenActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        findViewById(R.id.iv_back).setOnClickListener(this);
        setBarHeight();
        ((TextView) findViewById(R.id.tv_title)).setText("验证收货人信息");
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
