/*
 * Listener installed after an interstitial failed to load: each close notifies the caller and at
 * once requests the next ad for the same unit.
 */
package app.ads.admob;

import android.text.TextUtils;

import com.shared.ads.utils.admob.AdsHelper;

import app.ads.AdCloseListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialReloadListener extends AdListener {

    public final AdCloseListener closeListener;
    public final InterstitialAd interstitial;

    public InterstitialReloadListener(final InterstitialListener listener, AdCloseListener closeListener, InterstitialAd interstitial) {
        super();
        this.closeListener = closeListener;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        if (closeListener != null) {
            closeListener.onClosed();
        }
        // Requesting right after the close gives the next show a fresh ad; an empty ad unit id
        // skips the request.
        if (!TextUtils.isEmpty(interstitial.getAdUnitId())) {
            interstitial.loadAd(AdsHelper.buildAdRequest());
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
