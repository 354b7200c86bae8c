/*
 * View model for one page row, holding its title, position and PageCallback and mirroring the
 * title into an observable field for data binding.
 */
package app.page.list;

import app.page.detail.PageDetailModel;

import androidx.databinding.ObservableField;

public class PageItem {

    public final ObservableField<String> titleLive = new ObservableField<>("");
    public final String title;
    public final int position;
    public final PageCallback callback;
    public PageItem(String title, int position, PageCallback callback) {
        this.title = title;
        this.position = position;
        this.callback = callback;
        // Publish the title to the observable field and notify observers
        if (title != titleLive.get()) {
            titleLive.set(title);
            titleLive.notifyChange();
        }
    }

    /**
     * One object can receive both onChanged and onPageLoaded.
     */
    public interface PageCallback extends PageDetailModel.DetailListener {
        void onPageLoaded(String title, int position);
    }
}
