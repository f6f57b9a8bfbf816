// Stand-in for the Banner carousel's page click listener (1.4 API, shrunk name).
package com.youth.banner.g;

public interface b {
    void OnBannerClick(int position);
}
