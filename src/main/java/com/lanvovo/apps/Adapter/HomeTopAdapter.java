package com.lanvovo.apps.Adapter;

import android.content.Context;

/** The home screen's top grid: the same goods cells as the bottom one. */
public class HomeTopAdapter extends HomeDownAdapter {

    public HomeTopAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}
