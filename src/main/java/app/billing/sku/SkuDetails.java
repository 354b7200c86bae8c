/*
 * Keeps only the subscription flag and the price in micros out of the listing values passed in,
 * and orders listings by them: one-time products first, then by ascending price.
 */
package app.billing.sku;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails implements Comparable
{
  public boolean isSubscription;
  public long priceMicros;

  public SkuDetails(String sku, boolean isSubscription, String price,
      long priceMicros, String priceCurrencyCode, String originalPrice,
      long originalPriceMicros, String title, String description,
      String subscriptionPeriod, String freeTrialPeriod,
      String introductoryPrice, long introductoryPriceAmountMicros,
      String introductoryPricePeriod, int introductoryPriceCycles)
  {
    this.isSubscription = isSubscription;
    this.priceMicros = priceMicros;
  }

  @Override
  public int compareTo(Object object)
  {
    // Any argument that is not a SkuDetails throws ClassCastException at this cast.
    SkuDetails details = (SkuDetails) object;
    if (this.isSubscription == details.isSubscription)
    {
      // Compared without subtraction so large micro amounts cannot overflow.
      if (this.priceMicros == details.priceMicros)
      {
        return 0;
      }
      return this.priceMicros < details.priceMicros ? -1 : 1;
    }

    else
    {
      // When the kinds differ, a subscription sorts after a one-time product whatever the prices;
      // for example, a subscription at 500000 micros still follows an item at 990000.
      if (this.isSubscription == true && details.isSubscription == false)
      {
        return 1;
      }
      else
      {
        return -1;
      }
    }
  }
}
