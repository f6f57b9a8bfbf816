package com.lanvovo.apps.UI.Basic;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/** Base of the app's screens: each screen is the click listener of its own views. */
public abstract class BasicActivity extends Activity implements View.OnClickListener {

    /** Shows a short toast; callable from any thread. */
    public void showToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    /** Lets the status bar lie over the window and lays the title bar below it. */
    public void setBarHeight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        findViewById(android.R.id.content).setPadding(0, getResources().getDimensionPixelSize(id), 0, 0);
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }
}
