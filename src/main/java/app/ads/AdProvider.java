/*
 * Contract for an ad network backend covering native ads, interstitials and banners, with T the
 * native ad type and U its view type. In the AdMob implementation, refreshBanner relies on the
 * container and banner stored by createBanner, and isInterstitialReady and showInterstitial act on
 * the object that loadInterstitial creates.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.List;

public interface AdProvider<T, U> {
    void preloadAds(Context context, String adUnitId);

    List<T> loadNativeAds(Context context, String adUnitId, int adCount);

    void showNativeAd(LayoutInflater inflater, Activity activity, FrameLayout nativeAdPlaceholder, String adUnitId, int layout);

    void onDestroy();

    void loadInterstitial(Activity activity, final String interstitialAdUnitId, AdCloseListener adCloseListener, boolean forceLoad);

    boolean isInterstitialReady(Activity activity);

    void showInterstitial();

    void createBanner(Activity activity, RelativeLayout bannerContainer, String adUnitId, boolean forceLoad);

    void refreshBanner(boolean visible, Activity activity, boolean shouldLoad);

    /**
     * In the AdMob implementation this returns a separate provider with none of this one's banner
     * or interstitial state.
     */
    AdProvider newInstance();
}
