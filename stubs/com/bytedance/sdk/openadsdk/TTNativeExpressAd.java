/*
 * Plain stand-in for the ad SDK's express (banner) ad.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();
}
