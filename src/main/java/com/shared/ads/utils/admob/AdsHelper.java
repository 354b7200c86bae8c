package com.shared.ads.utils.admob;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.NativeAdCache;
import app.ads.admob.AdMobNativeCache;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The AdMob helpers the providers share: the interstitial unit, the adaptive banner size, the one
 * native ad cache, and the setup that puts a banner into its slot and loads the ads.
 */
public class AdsHelper {

    public static String interstitialAdUnitId;
    public static AdSize adaptiveBannerSize;
    public static AdMobNativeCache nativeAdCache;

    public static NativeAdCache<UnifiedNativeAd, UnifiedNativeAdView> getNativeAdCache() {
        if (nativeAdCache == null) {
            nativeAdCache = new AdMobNativeCache();
        }
        return nativeAdCache;
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * With showAds, the banner goes into its slot (once), the slot shows and the banner loads (its
     * listener shows or hides it); with loadInterstitial an interstitial that is not loaded yet
     * loads too. Without showAds the slot is hidden.
     */
    public static void setupAds(boolean showAds, Activity activity, RelativeLayout container, AdView adView,
                                InterstitialAd interstitial, boolean loadInterstitial) {
        if (!showAds) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        if (container != null && adView != null) {
            if (adView.getParent() == null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                container.addView(adView, params);
            }
            container.setVisibility(View.VISIBLE);
            adView.loadAd(buildAdRequest());
        }
        if (loadInterstitial && interstitial != null && !interstitial.isLoaded()
                && !TextUtils.isEmpty(interstitial.getAdUnitId())) {
            interstitial.loadAd(buildAdRequest());
        }
    }
}
