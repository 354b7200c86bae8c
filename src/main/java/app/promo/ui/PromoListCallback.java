/*
 * Marker type for the promo fetch callback; PromoFetchTask casts it to PromoActivityRef.
 */
package app.promo.ui;

public interface PromoListCallback {
}
