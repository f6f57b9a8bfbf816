// Stand-in for the Banner carousel's page click listener (1.4 API).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
