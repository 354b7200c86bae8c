/*
 * Binds a fixed position to a view click, so one ClickHandler can serve many views and tell them
 * apart by the position given at construction.
 */
package app.view.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

  public interface ClickHandler {

    void handleClick(int position, View view);
  }

  public final int position;
  public final ClickHandler handler;

  public ClickListener(final ClickHandler h, final int p) {
    this.handler = h;
    this.position = p;
  }

  @Override
  public void onClick(View v) {
    // A null handler throws here, on click, rather than at construction.
    handler.handleClick(position, v);
  }
}
