/*
 * Places a HomeFragment in the activity's content area.
 */
package com.lanvovo.apps.UI.Main;

import android.app.Activity;
import android.os.Bundle;

import com.lanvovo.apps.UI.Main.Home.HomeFragment;

/** The launcher: shows the home screen. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // had, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
