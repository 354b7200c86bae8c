/*
 * Fragment base that lazily caches the AdProvider from o_2.q() in adManager, releases it in
 * onDestroy before the base teardown, and refreshes the banner after the view is created; a null
 * provider skips each call.
 */
package app.ads.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.AdConfig;
import app.ads.AdProvider;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;

public abstract class BaseAdLightFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragment<T, V> {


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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getAdManager() != null) {
            // The show flag is fixed at false here, as this class declares no shouldShowAd.
            getAdManager().refreshBanner(AdConfig.state == AdConfig.AdState.YES, requireActivity(), false);
        }
    }
}
