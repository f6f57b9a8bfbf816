package com.lanvovo.apps.UI.Basic;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/** Base of the app's fragments: initView makes the view, reShow runs when it shows again. */
public abstract class BasicFragment extends Fragment implements View.OnClickListener {

    public abstract View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void reShow();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            reShow();
        }
    }

    /** Runs r on the UI thread while the fragment has its activity. */
    public void runOnUiThread(Runnable r) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    /** Shows a short toast; callable from any thread. */
    public void showToast(final String msg) {
        Activity activity = getActivity();
        runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }
}
