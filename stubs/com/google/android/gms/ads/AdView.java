package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's banner view (AdMob is not served). A load with an ad unit and a size
 * fills the view with a plain placeholder of the banner's height and reports the load to the
 * listener; without them it reports an invalid request. Events come on the main thread.
 */
public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(adUnitId) || adSize == null) {
            final LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id or ad size.");
            mainHandler.post(() -> {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            });
            return;
        }
        mainHandler.post(() -> {
            loaded = true;
            setMinimumHeight(adSize.getHeightInPixels(getContext()));
            setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        adListener = null;
        loaded = false;
    }
}
