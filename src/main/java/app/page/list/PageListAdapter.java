/*
 * Adapts a list of page title strings to RecyclerView rows. Callbacks from rows go through
 * innerCallback and detailCallback. Both forward to the settable callback field only when it is
 * not null, so rows can be created before a listener is attached.
 */
package app.page.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.page.detail.PageDetailHolder;
import app.page.detail.PageDetailModel;
import app.ui.base.BaseViewHolder;
import app.ui.list.SimpleViewHolder;

import java.util.ArrayList;

public class PageListAdapter extends RecyclerView.Adapter {

    public ArrayList<String> pages;
    public PageItem.PageCallback callback;

    public PageListAdapter(ArrayList<String> pages) {

        this.pages = pages;
    }

    public PageItem.PageCallback innerCallback = new PageItem.PageCallback() {
        @Override
        public void onChanged() {
            if (callback != null) {
                callback.onChanged();
            }
        }

        @Override
        public void onPageLoaded(String page, int position) {
            if (callback != null) {
                callback.onPageLoaded(page, position);
            }
        }
    };

    /**
     * Detail rows only report onChanged, which is routed through innerCallback to the same outer
     * callback.
     */
    public PageDetailModel.DetailListener detailCallback = new PageDetailModel.DetailListener() {
        @Override
        public void onChanged() {
            innerCallback.onChanged();
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, which onCreateViewHolder maps to PageViewHolder.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 builds a PageViewHolder, type 2 a SimpleViewHolder, and any other type a
        // PageDetailHolder.
        if(viewType == 1) {
            return PageViewHolder.create(viewGroup, innerCallback);
        }
        if (viewType == 2) {
            return SimpleViewHolder.create(viewGroup);
        }
        return PageDetailHolder.create(viewGroup, detailCallback);
    }

    /**
     * Each holder is cast to BaseViewHolder and receives the title string at the same index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position, pages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return pages == null ? 0 : pages.size();
    }
}
