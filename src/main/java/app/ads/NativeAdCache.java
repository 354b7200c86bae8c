/*
 * Keeps native ads per ad unit id in an in-memory map and hands them out, while subclasses do the
 * loading, view binding and destruction. takeAds serves from the map and triggers fillCache, whose
 * callback appends each loaded ad through addToCache, so refills show up on a later takeAds rather
 * than the current one. showSingleAd skips the map and loads one ad straight into a placeholder.
 * Every public entry point checks AdConfig.state and does no loading unless it is YES.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import timber.log.Timber;

public abstract class NativeAdCache<T, U> {

    /**
     * Maps ad unit id to queued ads; use getCache, which creates the map on first use.
     */
    public HashMap<String, ArrayList<T>> cache;

    /**
     * Returns up to adCount ads and never null; an empty list means nothing is cached yet, the id
     * is empty or ads are off.
     */
    public List<T> takeAds(Context context, String adUnitId, int adCount) {
        if (TextUtils.isEmpty(adUnitId)) {
            return new ArrayList<>();
        }
        if (AdConfig.state != AdConfig.AdState.YES) {
            return new ArrayList<>();
        }
        ArrayList<T> ads = getCache().get(adUnitId);

        // Nothing is cached, so this starts a load for adCount ads and returns empty, because
        // loaded ads arrive later through the callback.
        if (ads == null || ads.isEmpty()) {
            fillCache(context, adUnitId, adCount);
            return new ArrayList<>();
        }

        // When the cache is too small or holds exactly enough, the whole list is handed over, the
        // entry is dropped and a refill starts; 2 cached with adCount 3 returns those 2.
        if (ads.size() <= adCount) {
            getCache().remove(adUnitId);
            fillCache(context, adUnitId, adCount);
            return ads;
        }

        // The result is a view of the old list, which leaves the map at the put below, so later
        // addToCache calls cannot change it. With 5 cached and adCount 2, 2 are returned and 3
        // stay.
        List<T> resultAds = ads.subList(0, adCount);
        ArrayList<T> newCacheAds = new ArrayList<>();
        newCacheAds.addAll(ads.subList(adCount, ads.size()));

        getCache().put(adUnitId, newCacheAds);

        // Tops up only when fewer than adCount remain, by the shortfall: 3 cached with adCount 2
        // leaves 1, so 1 more is requested.
        if (adCount > newCacheAds.size()) {
            fillCache(context, adUnitId, adCount - newCacheAds.size());
        }
        return resultAds;
    }

    public HashMap<String, ArrayList<T>> getCache() {
        if (cache == null) {
            cache = new HashMap<>();
        }
        return cache;
    }

    /**
     * Load errors are only logged here, and each ad is appended as soon as it arrives.
     */
    public void fillCache(Context context, String adUnitId, int adCount) {
        if (AdConfig.state != AdConfig.AdState.YES) {
            return;
        }
        loadAds(context, adUnitId, adCount, new NativeAdCallback<T>() {
            @Override
            public void onError(int errorCode) {
                Timber.e("Error loading native ads. Error code: " + errorCode);
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                Timber.e("Error loading native ads. Error: " + errorMessage);
            }

            @Override
            public void onAdLoaded(T nativeAd) {
                Timber.d("onNativeAdLoaded");
                addToCache(adUnitId, nativeAd);
            }

            @Override
            public void onLoadCompleted() {
                Timber.d("onLoadAdCompleted");
            }
        });
    }

    /**
     * Appends to the unit's existing list or starts a new one, so ads that arrive after a takeAds
     * go behind the remaining ones.
     */
    public void addToCache(String adUnitId, T ad) {
        ArrayList<T> cached = getCache().get(adUnitId);
        if (cached == null) {
            cached = new ArrayList<>();
        }
        cached.add(ad);
        getCache().put(adUnitId, cached);
    }

    /**
     * Loads one fresh ad for the placeholder without touching the cache; the placeholder is hidden
     * when ads are off or loading fails, and shown only once an ad is bound.
     */
    @SuppressLint("InflateParams")
    public void showSingleAd(final LayoutInflater inflater, final Activity activity, final FrameLayout adPlaceholderView, final String adUnitId, final int layoutId) {
        Timber.d("loadSingleNativeAd");
        if (adPlaceholderView == null) {
            return;
        }
        if (AdConfig.state != AdConfig.AdState.YES) {
            adPlaceholderView.setVisibility(View.GONE);
            return;
        }

        loadAds(activity, adUnitId, 1, new NativeAdCallback<T>() {
            @Override
            public void onAdLoaded(T nativeAd) {
                Timber.d("onNativeAdLoaded");
                if (activity.isDestroyed()) {
                    Timber.d("onNativeAdLoaded: activity is desctroyed. Destroying nativeAd.");
                    // The activity has been destroyed since we started the ad request.
                    // Make sure we clean up the unified ad.
                    destroyAd(nativeAd);
                    return;
                }

                if (adPlaceholderView != null) {
                    adPlaceholderView.setVisibility(View.VISIBLE);
                }

                // Inflated without a parent because it is added below; the root must be a
                // ViewGroup whose first child is the subclass's ad view type, or bindAdView
                // receives the wrong view.
                ViewGroup adView = (ViewGroup) inflater.inflate(layoutId, null);
                U primaryContentView = (U) adView.getChildAt(0);
                bindAdView(nativeAd, primaryContentView);

                // Clearing the children first means repeated calls leave only the latest ad in the
                // placeholder.
                adPlaceholderView.removeAllViews();
                adPlaceholderView.addView(adView);
            }

            @Override
            public void onError(int errorCode) {
                Timber.e("Error loading native ads. Error code: " + errorCode);
                if (adPlaceholderView != null) {
                    adPlaceholderView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                Timber.e("Error loading native ads. Error message: " + errorMessage);
                if (adPlaceholderView != null) {
                    adPlaceholderView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadCompleted() {

            }
        });

    }

    public abstract void loadAds(final Context context, final String adUnitId, final int adCount, final NativeAdCallback<T> callback);

    public abstract void bindAdView(T nativeAd, U adView);

    public abstract void destroyAd(T ad);
}
