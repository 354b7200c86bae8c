package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Huawei Ads SDK's native ad view (ads are not loaded in this build): it keeps
 * the asset views and the ad they show.
 */
public class NativeView extends FrameLayout {

    private MediaView mediaView;
    private View titleView;
    private View descriptionView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View ratingView;
    private View marketView;
    private View adSourceView;
    private NativeAd nativeAd;

    public NativeView(Context context) {
        super(context);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setDescriptionView(View view) {
        descriptionView = view;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setRatingView(View view) {
        ratingView = view;
    }

    public View getRatingView() {
        return ratingView;
    }

    public void setMarketView(View view) {
        marketView = view;
    }

    public View getMarketView() {
        return marketView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // This only stores the ad, unlike the Huawei Ads SDK, where this call registers the ad
        // with the view.
        this.nativeAd = nativeAd;
    }
}
