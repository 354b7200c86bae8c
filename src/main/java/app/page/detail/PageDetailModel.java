/*
 * Carries a DetailListener whose single onChanged signal takes no arguments.
 */
package app.page.detail;

public class PageDetailModel {

    public DetailListener listener;

    public PageDetailModel(DetailListener listener) {
        this.listener = listener;
    }

    public interface DetailListener {
        void onChanged();
    }
}
