/*
 * Receives the list of SkuDetails once the products have been loaded.
 */
package app.sync;

import app.billing.sku.SkuDetails;

import java.util.List;

public interface SessionsCallback {

  void onLoaded(List<SkuDetails> products);
}
