/*
 * Lazily caches the AdProvider from o_2.q() in adManager and ties it to the fragment lifecycle;
 * every ad call is skipped while that provider is null.
 */
package app.ads.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.AdConfig;
import app.ads.AdProvider;
import app.ui.base.BaseDialogFragment;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;

/**
 * Dialog-fragment base that releases its AdProvider in onDestroy and refreshes the banner once the view
 * exists.
 */
public abstract class BaseAdFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseDialogFragment<T, V> {


    public AdProvider adManager;

    @Override
    public void onDestroy() {
        if (getAdManager() != null) {
            getAdManager().onDestroy();
        }
        super.onDestroy();
    }

    public AdProvider getAdManager() {
        if (adManager == null) {
            adManager = o_2.q();
        }

        return adManager;
    }

    /**
     * Show flag passed with the banner refresh once the view exists.
     */
    public abstract boolean shouldShowAd();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getAdManager() != null) {
            // requireActivity needs the fragment attached; the first argument is true only when
            // AdConfig.state is YES.
            getAdManager().refreshBanner(AdConfig.state == AdConfig.AdState.YES, requireActivity(), shouldShowAd());
        }
    }
}
