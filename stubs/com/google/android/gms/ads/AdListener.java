package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener (AdMob is not served): the events the stand-in ads
 * report. Both forms of the load failure are here (the code uses the old int form and the newer
 * LoadAdError form); the stand-ins report the LoadAdError form, which hands on to the int form.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
