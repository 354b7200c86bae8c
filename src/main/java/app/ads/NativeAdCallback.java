/*
 * Receives each loaded native ad, load failures and the end of a load batch.
 */
package app.ads;

public interface NativeAdCallback<T> {
    void onAdLoaded(T nativeAd);

    void onError(int errorCode);

    void onErrorMessage(String errorMessage);

    void onLoadCompleted();
}
