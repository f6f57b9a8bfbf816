// Stand-in for the Banner carousel's image loader (1.4 API, shrunk name).
package com.youth.banner.h;

import android.content.Context;
import android.widget.ImageView;

public abstract class a {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
