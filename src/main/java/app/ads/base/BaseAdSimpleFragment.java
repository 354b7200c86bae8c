/*
 * Lazily caches the AdProvider returned by o_2.q() in adManager; every ad call checks it for null
 * first.
 */
package app.ads.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.AdConfig;
import app.ads.AdProvider;
import app.ui.base.BaseBottomSheetFragment;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;

/**
 * Bottom-sheet base that releases its AdProvider in onDestroy. After view creation it refreshes the
 * banner, always passing false for the show flag.
 */
public abstract class BaseAdSimpleFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseBottomSheetFragment<T, V> {


    public AdProvider adManager;

    @Override
    public void onDestroy() {
        if (getAdManager() != null) {
            getAdManager().onDestroy();
        }
        // The provider is released before the base sheet's own onDestroy.
        super.onDestroy();
    }

    /**
     * Asks o_2.q() again on every call while it keeps returning null.
     */
    public AdProvider getAdManager() {
        if (adManager == null) {
            adManager = o_2.q();
        }

        return adManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getAdManager() != null) {
            // requireActivity needs the sheet attached; the first argument is true only when
            // AdConfig.state is YES.
            getAdManager().refreshBanner(AdConfig.state == AdConfig.AdState.YES, requireActivity(), false);
        }
    }
}
