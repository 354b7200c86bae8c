/*
 * Shows the owning provider's banner when an ad loads and hides it when loading fails, reading the
 * AdView through the owner on each event.
 */
package app.ads.admob;

import android.view.View;

import app.ads.AdMarker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class BannerListener extends AdListener {

    public final AdMarker owner;

    public BannerListener(AdMarker owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (owner != null) {
            // The owner must be an AdMobProvider.BannerOwner or the cast fails; after onDestroy
            // has cleared the banner, nothing is changed.
            AdView adView = ((AdMobProvider.BannerOwner) owner).getProvider().bannerView;
            if (adView != null) adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        if (owner != null) {
            AdView adView = ((AdMobProvider.BannerOwner) owner).getProvider().bannerView;
            if (adView != null) adView.setVisibility(View.VISIBLE);
        }
    }
}
