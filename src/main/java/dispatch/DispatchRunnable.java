/*
 * Puts several unrelated deferred tasks behind one Runnable. The int passed to the constructor
 * picks the branch that run takes, and the payload is cast to the type that branch expects. Kind 1
 * calls c() on its payload, and kind 2 registers a multi-instance invalidation client with its
 * bound service. Kind 3 switches two channel states between their enabled and disabled values, and
 * any other kind sizes and loads the Azan screen's map image. A payload of the wrong type for its
 * kind fails with ClassCastException when run is called.
 */
package dispatch;

import android.location.Location;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.m_2;
import androidx.recyclerview.widget.b_2;

import com.google.android.gms.internal.ads.mq0;
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel;

import azanscreen.AzanFragment;

import channels.ChannelSwitcher;
import channels.DualChannelState;

import databinding.AzanFragmentBinding;

import debuglog.DebugLog;

import invalidation.InvalidationTracker;
import invalidation.MultiInstanceInvalidationClient;
import invalidation.MultiInstanceInvalidationService;

import maps.StaticMapUrlBuilder;

import runtime.Intrinsics;

public final class DispatchRunnable implements Runnable {

    /**
     * Values other than 1, 2 and 3 all take the map branch in run.
     */
    public final int kind;

    public final Object payload;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((m_2.b_2) this.payload).c();
                return;
            case 2:
                MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) this.payload;
                Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    MultiInstanceInvalidationService service = client.service;
                    // Nothing is registered when no service is bound. A RemoteException during
                    // registration is logged, and the observer is then not added.
                    if (service != null) {
                        // The id returned by the service is stored on the client before the
                        // observer is checked. So the registration has already happened even if
                        // the observer check below throws.
                        client.clientId = service.registerCallback(client.callback, client.name);
                        InvalidationTracker invalidationTracker = client.invalidationTracker;
                        InvalidationTracker.Observer observer = client.observer;
                        if (observer != null) {
                            invalidationTracker.addObserver(observer);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                    }
                } catch (RemoteException e) {
                    Log.w("DispatchRunnable", "Cannot register multi-instance invalidation callback", e);
                }
                return;
            case 3:
                ChannelSwitcher switcher = (ChannelSwitcher) this.payload;
                DualChannelState state = switcher.state;
                boolean enabled = switcher.enabled;
                DualChannelState.Channel first = state.first;
                // Each channel is updated under its own monitor, so a reader holding that monitor
                // never sees a primary from one mode with a secondary from the other. The two
                // channels are not switched together as one step.
                synchronized (first) {
                    first.currentPrimary = enabled ? first.enabledPrimary : first.disabledPrimary;
                    first.currentSecondary = enabled ? first.enabledSecondary : first.disabledSecondary;
                }
                DualChannelState.Channel second = state.second;
                synchronized (second) {
                    second.currentPrimary = enabled ? second.enabledPrimary : second.disabledPrimary;
                    second.currentSecondary = enabled ? second.enabledSecondary : second.disabledSecondary;
                }
                return;
            default:
                AzanFragment fragment = (AzanFragment) this.payload;
                AzanFragment.Companion companion = AzanFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AzanViewModel viewModel = fragment.getViewModel();
                AzanFragmentBinding binding = fragment.mViewDataBinding;
                Intrinsics.checkNotNull(binding);
                View imageView = binding.imageViewMap;
                Intrinsics.checkNotNullExpressionValue(imageView, "mViewDataBinding!!.imageViewMap");
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // The height keeps a 600:400 (3:2) ratio to the current width: a 900-pixel-wide
                // view gets 900 / 1.5 = 600. If the view has no width yet, the height becomes 0.
                layoutParams.height = (int) (((float) imageView.getWidth()) / (((float) 600) / ((float) 400)));
                imageView.setLayoutParams(layoutParams);
                Location location = viewModel.location;
                // The view model's location must already be set, or this not-null check fails
                // before any URL is built.
                Intrinsics.checkNotNull(location);
                double latitude = location.getLatitude();
                Location location2 = viewModel.location;
                Intrinsics.checkNotNull(location2);
                String mapUrl = StaticMapUrlBuilder.build(latitude, location2.getLongitude(), 400);
                String url = mapUrl + "&key=" + mq0.c();
                // the API key is left out of the log
                DebugLog.log(b_2.d("Map Image URL: ", mapUrl));
                // The view model receives the full URL with the key parameter, not the logged one.
                viewModel.mapImageUrl.set(url);
                return;
        }
    }
}
