/*
 * View callbacks for enabling one-way mode and search, and for showing a message.
 */
package app.travel.search;

import app.ui.base.BaseView;

public interface RalbeLiaView extends BaseView {
    void setOneWayEnabled(boolean enabled);
    void showMessage(String message);
    void setSearchEnabled(boolean enabled);
}
