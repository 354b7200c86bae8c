/*
 * Forwards an interstitial's close to the caller's AdCloseListener and, when loading fails,
 * arranges a new load attempt under another listener.
 */
package app.ads.admob;

import android.text.TextUtils;

import com.shared.ads.utils.admob.AdsHelper;

import app.ads.AdCloseListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class InterstitialListener extends AdListener {

    public final InterstitialAd interstitial;
    public final AdCloseListener closeListener;

    public InterstitialListener(AdCloseListener closeListener, InterstitialAd interstitial) {
        super();
        this.closeListener = closeListener;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        if (closeListener != null) {
            closeListener.onClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retry loading the interstitial after a delay.
        l.d.b_2.i(50000L, TimeUnit.MILLISECONDS)
                .h(Schedulers.io())
                .c(AndroidSchedulers.mainThread())
                .e(() -> {
                    // Before the new request, the listener is swapped for
                    // InterstitialReloadListener, so later closes also request the next ad and
                    // later failures start no further attempt from here.
                    final InterstitialAd interstitial = this.interstitial;
                    final AdCloseListener closeListener = this.closeListener;
                    interstitial.setAdListener(new InterstitialReloadListener(InterstitialListener.this, closeListener, interstitial));
                    // An empty ad unit id skips the request and leaves the interstitial unloaded
                    // with the new listener attached.
                    if (!TextUtils.isEmpty(interstitial.getAdUnitId())) {
                        interstitial.loadAd(AdsHelper.buildAdRequest());
                    }
                });
    }
}
