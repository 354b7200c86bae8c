/*
 * Implements AdProvider with the Google Mobile Ads SDK, handling one banner, one interstitial and
 * native ads. Native calls go to the shared cache from AdsHelper.getNativeAdCache, while the
 * banner and the interstitial are created once and kept in this instance's fields until onDestroy
 * clears them. BannerListener sets the banner's visibility and reaches this instance through the
 * inner BannerOwner; InterstitialListener receives interstitial close and load events. The shared
 * AdConfig state and ad-shown timestamp decide whether an interstitial counts as ready.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shared.ads.utils.admob.AdsHelper;

import app.ads.AdCloseListener;
import app.ads.AdConfig;
import app.ads.AdMarker;
import app.ads.AdProvider;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class AdMobProvider implements AdProvider<UnifiedNativeAd, UnifiedNativeAdView> {

    /**
     * loadInterstitial creates it at most once per instance, and onDestroy clears it.
     */
    public InterstitialAd interstitial;

    public AdView bannerView;
    public RelativeLayout bannerContainer;
    /**
     * The first refreshBanner sets this, so the full AdsHelper setup runs once, and later only
     * while no banner exists.
     */
    public boolean initialized = false;

    public @Override
    AdProvider newInstance() {
        return new AdMobProvider();
    }

    /**
     * shouldShowAd runs first, and when it returns true it saves the current time even if the
     * interstitial has not loaded, so a false result here can still start a new 150000 ms wait.
     */
    @Override
    public boolean isInterstitialReady(Activity activity) {
        return AdConfig.shouldShowAd(activity) && interstitial != null && interstitial.isLoaded();
    }

    @Override
    public void loadInterstitial(Activity context, String interstitialAdUnitId, final AdCloseListener closeListener, boolean forceRefresh) {
        // Repeated calls keep the existing interstitial, so a later closeListener or ad unit id
        // has no effect until onDestroy clears the field.
        if (interstitial == null) {
            AdsHelper.interstitialAdUnitId = interstitialAdUnitId;
            // Sets the SDK app volume to 0, so interstitial audio plays silently.
            MobileAds.setAppVolume(0.0f);
            InterstitialAd interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId(interstitialAdUnitId);
            interstitial.setAdListener(new InterstitialListener(
                    closeListener,
                    interstitial
            ));
            this.interstitial = interstitial;
        }
    }

    @Override
    public void refreshBanner(boolean betaPurchased, Activity activity, boolean refresh) {
        if (!initialized) {
            initialized = true;
            AdsHelper.setupAds(betaPurchased, activity, bannerContainer, bannerView, interstitial, refresh);
        } else {
            // After the first call, false hides an existing banner, and true reruns the setup only
            // while no banner has been created.
            if (!betaPurchased) {
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                }
            } else {
                if (bannerView == null) {
                    AdsHelper.setupAds(betaPurchased, activity, bannerContainer, bannerView, interstitial, refresh);
                }
            }
        }
    }

    @Override
    public void showNativeAd(LayoutInflater inflater, Activity activity, FrameLayout adPlaceholderView, String adUnitId, int layoutId) {
        AdsHelper.getNativeAdCache().showSingleAd(inflater, activity, adPlaceholderView, adUnitId, layoutId);
    }

    @Override
    public void showInterstitial() {
        // Does nothing when the interstitial is missing or not loaded; unlike isInterstitialReady,
        // it ignores AdConfig.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void preloadAds(Context context, String adUnitId) {
        // Asks the shared cache for two ads for this unit on every call.
        AdsHelper.getNativeAdCache().fillCache(context, adUnitId, 2);
    }

    @Override
    public List<UnifiedNativeAd> loadNativeAds(Context context, String adUnitId, int adCount) {
        return AdsHelper.getNativeAdCache().takeAds(context, adUnitId, adCount);
    }

    @Override
    public void createBanner(final Activity activity, RelativeLayout bannerContainer, String adUnitId, boolean isInterstitialAvailable) {
        // The container is stored on every call, but the AdView is built only once per instance.
        this.bannerContainer = bannerContainer;
        if (bannerView == null) {
            final AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);

            // The adaptive size sits in a static field, so it is computed from the first
            // activity's display width and reused afterwards; the width in dp is pixels divided by
            // density, so 1080 px at density 2.625 gives 411.
            if (AdsHelper.adaptiveBannerSize == null) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                int adWidth = (int) (widthPixels / density);

                AdsHelper.adaptiveBannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
            }
            adView.setAdSize(AdsHelper.adaptiveBannerSize);
            // BannerOwner lets the listener read bannerView when each event arrives instead of
            // holding the AdView itself.
            adView.setAdListener(new BannerListener(new BannerOwner()));
            bannerView = adView;
        }
    }

    public void initMobileAds(Context context, String adUnitId, boolean isInterstitialAvailable) {
        // The test device ids are applied as a global request configuration only after
        // initialization completes.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                List<String> testDeviceIds = Arrays.asList(
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        "894AE43DCB0C543735C4729DFF7A1356",
                        "13213F254A51A9BF925114689B0E7B60",
                        "67F54D036F6FF0CFFEFF7E9C69877DD6",
                        "9749226C9478711EEA1708F368831B93");
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed and the interstitial dropped, so the next createBanner or
        // loadInterstitial builds new ones; initialized stays true, so refreshBanner then takes
        // its later-call branch.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (interstitial != null) {
            interstitial = null;
        }
    }

    // Lets the banner listener reach the banner view of the provider that created it.
    final class BannerOwner implements AdMarker {
        /**
         * Returns the enclosing provider, whose bannerView the listener reads on each event.
         */
        AdMobProvider getProvider() {
            return AdMobProvider.this;
        }
    }
}
