/*
 * Implements the native ad cache with the Google Mobile Ads SDK. loadAds builds an AdLoader per ad
 * unit id, bindAdView copies an ad's assets into a UnifiedNativeAdView, and destroyAd frees an ad.
 * The loaders map keeps the last loader started for each unit, so a second request is refused
 * while one is still running. Loaded ads and errors flow back through the NativeAdCallback that
 * the base class passes in, which either appends them to the cache or shows a single ad.
 */
package app.ads.admob;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velrobex.irelandcalendar.R;

import app.ads.NativeAdCache;
import app.ads.NativeAdCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.HashMap;

public class AdMobNativeCache extends NativeAdCache<UnifiedNativeAd, UnifiedNativeAdView> {

    /**
     * Holds the last AdLoader started per ad unit id; getLoaders creates the map lazily, and it is
     * used both to refuse overlapping requests and to detect when a batch has finished.
     */
    public HashMap<String, AdLoader> loaders;

    @Override
    public void destroyAd(UnifiedNativeAd ad) {
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * Expects children with the ad_ ids below; an id that is not found gives a null asset view,
     * and the matching block is then skipped rather than failing. The casts require the headline,
     * body, price, store and advertiser views to be TextViews, the call to action a Button, the
     * icon an ImageView and the stars a RatingBar.
     */
    @Override
    public void bindAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Headline and media are filled when their views exist but are never hidden, unlike the
        // optional assets below.
        if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // Each optional asset follows the same rule: its view is hidden when the ad lacks the
        // value, otherwise shown and filled, so the layout displays only the fields this ad
        // supplies.
        if (adView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (adView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        // getStarRating returns a Double, which floatValue narrows for RatingBar; 4.5 becomes
        // 4.5f.
        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getVideoController();

        // Only ads that carry video get lifecycle callbacks; image-only ads skip this.
        if (videoController.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    public HashMap<String, AdLoader> getLoaders() {
        if (loaders == null) {
            loaders = new HashMap<>();
        }
        return loaders;
    }

    /**
     * Requests adCount ads for adUnitId unless a request for that unit is still running, and
     * reports every outcome through callback rather than a return value.
     */
    @Override
    public void loadAds(Context context, final String adUnitId, int adCount, final NativeAdCallback<UnifiedNativeAd> callback) {

        // Reported as an error message instead of thrown, so fillCache only logs it and
        // showSingleAd hides its placeholder.
        if (context == null || TextUtils.isEmpty(adUnitId)) {
            callback.onErrorMessage("Null context or empty ad unit id");
            return;
        }

        AdLoader loader = null;

        if (getLoaders().containsKey(adUnitId)) {
            loader = getLoaders().get(adUnitId);
        }

        // Overlapping requests for one unit are dropped, not queued: two quick fillCache calls for
        // the same unit start only one load, and the second gets only the error message.
        if (loader != null && loader.isLoading()) {
            callback.onErrorMessage("AdLoader is already loading previous request");
        } else {

            // A new loader is built for each accepted request, and its listeners capture adUnitId
            // and callback, so results go to the caller that started this request.
            loader = new AdLoader.Builder(context, adUnitId)
                    .forUnifiedNativeAd(
                            new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                                    if (callback != null) {
                                        callback.onAdLoaded(nativeAd);
                                        // onLoadCompleted fires once the loader stored for this
                                        // unit reports it has stopped loading; the map is read
                                        // when the callback runs, so the check applies to
                                        // whichever loader is stored at that moment.
                                        if (getLoaders().containsKey(adUnitId) && !getLoaders().get(adUnitId).isLoading()) {
                                            callback.onLoadCompleted();
                                        }
                                    }
                                }
                            })
                    .withAdListener(
                            new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError errorCode) {
                                    // Failures pass on the SDK's numeric code and get the same
                                    // completion check as loaded ads.
                                    if (callback != null) {
                                        callback.onError(errorCode.getCode());
                                        if (getLoaders().containsKey(adUnitId) && !getLoaders().get(adUnitId).isLoading()) {
                                            callback.onLoadCompleted();
                                        }
                                    }
                                }
                            })
                    .withNativeAdOptions(
                            new NativeAdOptions.Builder()
                                    .setVideoOptions(new VideoOptions.Builder()
                                            .setClickToExpandRequested(true)
                                            .setStartMuted(true).build())
                                    .setAdChoicesPlacement(1)
                                    .setRequestMultipleImages(false)
                                    .build())
                    .build();

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // A single ad uses loadAd and any other count uses loadAds with that count; the
            // preload path asks for 2.
            if (adCount == 1) {
                loader.loadAd(adRequest);
            } else {
                loader.loadAds(adRequest, adCount);
            }

            // Stored after the request starts and replaces any finished loader for the same unit,
            // so the next call sees this one as running.
            getLoaders().put(adUnitId, loader);
        }
    }
}
