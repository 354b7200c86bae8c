/*
 * Empty marker type used as the owner handle that BannerListener holds.
 */
package app.ads;

public interface AdMarker {
}
