/*
 * Holds one discovery row's binding, context and adapter listener. On each item click it creates a
 * DiscoveryItemHandler from the context and listener, sets it on the binding, and flushes pending
 * bindings so the row uses the new handler.
 */
package discovery;

import android.content.Context;

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;

import adapter.DiscoveryAdapter;

import base.BaseViewHolder;

import databinding.DiscoveryItemBinding;

//view holder for a discovery list item
public final class DiscoveryClickHandler extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;

    public DiscoveryItemBinding host;

    public Context context;

    public DiscoveryAdapter.Listener listener;

    public DiscoveryClickHandler(DiscoveryItemBinding host, Context context, DiscoveryAdapter.Listener listener) {
        super(host.root);
        this.host = host;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(int position, Object data) {

        // The clicked data must be a DiscoverySimplified, or this cast throws ClassCastException.
        DiscoverySimplified discoverySimplified = (DiscoverySimplified) data;

        DiscoveryItemHandler previewClickHandler = new DiscoveryItemHandler(context, listener);
        host.setHandler(previewClickHandler);
        // executePendingBindings applies the new handler at once instead of waiting for the next
        // frame.
        host.executePendingBindings();

    }

}
