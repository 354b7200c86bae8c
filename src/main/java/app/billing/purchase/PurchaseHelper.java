/*
 * Checks and starts in-app purchases on top of one billing session kept in
 * CalendarHelper.reminderDialog. connect creates and starts that session. queryPurchase and
 * onSkuDetailsRetrieved need the session before they can do anything useful. queryPurchase answers
 * from the cached purchases list, checks each matching entry's signature with verifySignature
 * against publicKey, and reports through a SyncCallback. onSkuDetailsRetrieved stores the product
 * map, gives a sorted SkuDetails list to a one-shot skuCallback and may launch the purchase flow
 * for sku. Failures go to the first of callback, listener and fallbackListener that is set, in
 * that order, and clear drops these references while a session exists.
 */
package app.billing.purchase;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import app.sync.SessionsCallback;
import app.sync.SyncCallback;
import app.sync.SyncListener;
import app.sync.SyncObserver;
import app.sync.SyncStateListener;
import app.billing.sku.SkuDetails;
import com.velrobex.irelandcalendar.R;

import b.c.a.a.d_2;
import b.c.a.a.j_2;
import b.c.a.a.l_2;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PurchaseHelper implements SyncObserver, TaskListener
{
  /**
   * Maps each product id to its detail object; it is replaced on every onSkuDetailsRetrieved call
   * and set to null when queryPurchase finds no session.
   */
  public Map<String, l_2> skuDetails;
  /**
   * Cached purchase entries read by queryPurchase; null means they are not loaded yet, which makes
   * queryPurchase report a failure instead of a result.
   */
  public List<j_2> purchases;
  /**
   * Base64 X.509 RSA public key used for every signature check; while it is null, verifySignature
   * returns false, so no purchase counts as verified.
   */
  public String publicKey;
  public boolean debugMode;
  /**
   * Product id set by queryPurchase and read by onSkuDetailsRetrieved to pick which product to
   * launch.
   */
  public String sku;

  public Activity activity;
  public SyncStateListener listener;
  /**
   * Receives the sorted product list once; onSkuDetailsRetrieved sets it back to null after
   * delivering.
   */
  public SessionsCallback skuCallback;
  public SyncCallback callback;
  public SyncListener fallbackListener;
  /**
   * When true, results go to onResultDetail, which also carries the raw signed data, instead of
   * onResult.
   */
  public boolean subscribeFlag = false;

  public void queryPurchase(final Activity sourceActivity, String sku, final SyncCallback callback, boolean subscribeFlag)
  {
    this.activity = sourceActivity;
    this.sku = sku;
    this.subscribeFlag = subscribeFlag;
    // Clearing these means reportError and onGmsUnavailable reach only this query's callback.
    this.listener = null;
    this.fallbackListener = null;
    this.callback = callback;

    //  Nel caso in cui il connettore di Google Play non sia ancora stato inizializzato procede
    //  ad una nuova inizializzazione e segnala un errore al chiamante.
    if (CalendarHelper.reminderDialog == null)
    {
      // With no session, a new one is started and this query fails at once, so the caller has to
      // ask again later.
      CalendarHelper.showReminderDialog(sourceActivity, this, this.debugMode);
      // Both caches are reset, so a repeat query gets the not-loaded failure below until purchases
      // is filled again.
      this.skuDetails = null;
      this.purchases = null;
      Throwable error = new Throwable(sourceActivity.getString(R.string.error_occurred));
      callback.onFailure(error);
    }

    else if (this.purchases != null)
    {
      boolean found = false;
      // The loop does not stop at a match, so each entry with this product id triggers its own
      // callback.
      for (int i = 0; i < this.purchases.size(); i++)
      {
        if (this.purchases.get(i).d().equals(sku))
        {
          // Only entries whose b() is 1 get a signature check; any other value reports false but
          // still passes the entry's a().
          if (this.purchases.get(i).b() == 1)
          {
            // Field a is the signed payload and field b is its base64 signature; both go to
            // verifySignature.
            String inAppPurchaseData = this.purchases.get(i).a;
            t.a.a.d.a("inAppPurchaseData received", new Object[0]);
            String signature = this.purchases.get(i).b;
            if (subscribeFlag == false)
            {
              callback.onResult(verifySignature(inAppPurchaseData, signature, this.publicKey), this.purchases.get(i).a());
            }
            else
            {
              callback.onResultDetail(verifySignature(inAppPurchaseData, signature, this.publicKey), this.purchases.get(i).a(), this.purchases.get(i).a);
            }

          }
          else
          {
            if (subscribeFlag == false)
            {
              callback.onResult(false, this.purchases.get(i).a());
            }
            else
            {
              callback.onResultDetail(false, this.purchases.get(i).a(), this.purchases.get(i).a);
            }
          }

          found = true;
        }
      }

      // No entry matched, so the product counts as not owned and the purchase data arguments are
      // empty strings.
      if (found == false)
      {
        if (subscribeFlag == false)
        {
          callback.onResult(false, "");
        }
        else
        {
          callback.onResultDetail(false, "", "");
        }
      }
    }

    else
    {
      // The session exists but purchases have not been loaded, so this is reported as a failure
      // that carries a progress message.
      Throwable error = new Throwable("Getting user purchase history...");
      callback.onFailure(error);
    }
  }

  /**
   * Returns true only when base64Sig is a valid SHA1withRSA signature of signedData's UTF-8 bytes
   * under the key in base64Key; a null signature or key gives false without touching the crypto
   * APIs.
   */
  public boolean verifySignature(String signedData, String base64Sig, String base64Key)
  {
    if (base64Sig == null)
    {
      return false;
    }

    if (base64Key == null)
    {
      return false;
    }

    try
    {
      // The key bytes must be an X.509 SubjectPublicKeyInfo encoding; anything else raises
      // InvalidKeySpecException, which ends in false.
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      byte[] encodedKey = Base64.decode(base64Key, Base64.DEFAULT);
      PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

      Signature signature = Signature.getInstance("SHA1withRSA");
      signature.initVerify(key);

      // Both branches hash the same UTF-8 bytes; StandardCharsets exists only from KitKat on, so
      // older devices look the charset up by name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
      {
        signature.update(signedData.getBytes(StandardCharsets.UTF_8));
      }

      else
      {
        signature.update(signedData.getBytes(java.nio.charset.Charset.forName("UTF-8")));
      }

      // Malformed base64 here or in the key throws IllegalArgumentException, which is a
      // RuntimeException and so is rethrown below rather than turned into false.
      return signature.verify(Base64.decode(base64Sig, Base64.DEFAULT));
    }

    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Only the first non-null target gets the error. With none set, the message is dropped.
   */
  public void reportError(String message)
  {
    if (this.callback != null)
    {
      this.callback.onFailure(new Throwable(message));
    }

    else
    {
      if (this.listener != null)
      {
        this.listener.onPurchaseFailed(new Throwable(message));
      }

      else
      {
        if (this.fallbackListener != null)
        {
          this.fallbackListener.onFailure(new Throwable(message));
        }
      }
    }
  }

  /**
   * Drops the activity and every callback, but only while a session exists; with no session, the
   * references stay.
   */
  public void clear()
  {
    if (CalendarHelper.reminderDialog != null)
    {
      this.activity = null;
      this.listener = null;
      this.callback = null;
      this.fallbackListener = null;
    }
  }

  /**
   * Routes like reportError, except that a query callback gets a plain not-owned result rather
   * than a failure.
   */
  public void onGmsUnavailable()
  {
    if (this.callback != null)
    {
      this.callback.onResult(false, "");
    }

    else
    {
      if (this.listener != null)
      {
        this.listener.onPurchaseFailed(new Throwable("GMS not available."));
      }

      else
      {
        if (this.fallbackListener != null)
        {
          this.fallbackListener.onFailure(new Throwable("GMS not available."));
        }
      }
    }
  }

  /**
   * Opens the purchase session first when there is none yet. The client is created and started only
   * once; later calls do nothing.
   */
  public void connect(final Activity sourceActivity)
  {
    if (CalendarHelper.reminderDialog == null)
    {
      CalendarHelper.showReminderDialog(sourceActivity, this, this.debugMode);
    }
    // showReminderDialog must have set the session by this point; the client is then created once
    // and reused.
    if (CalendarHelper.reminderDialog.billingClient == null)
    {
      // Without a context no client is built, and the caller gets IllegalArgumentException.
      if (CalendarHelper.reminderDialog.context == null)
      {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }

      else
      {
        CalendarHelper.reminderDialog.billingClient = new d_2(true, CalendarHelper.reminderDialog.context, CalendarHelper.reminderDialog);
        CalendarHelper.reminderDialog.startConnection();
      }
    }
  }

  @Override
  public void onSkuDetailsRetrieved(final Map<String, l_2> skuDetails)
  {
    // Stored before any callback runs, so the launch check below sees the new map.
    this.skuDetails = skuDetails;

    t.a.a.d.a("onSkuDetailsRetrieved:  size: " + skuDetails.size() + "  json: " + skuDetails.toString(), new Object[0]);

    if (this.skuCallback != null)
    {
      List<SkuDetails> detailsList = new ArrayList<>();
      for (Map.Entry<String, l_2> entry : skuDetails.entrySet())
      {
        // Null details are skipped, so the list can be shorter than the map.
        if (entry.getValue() != null)
        {
          // When original_price or original_price_micros is missing, the current price is used;
          // for example, an entry with price_amount_micros 990000 and no original_price_micros
          // gets 990000 for both.
          SkuDetails details = new SkuDetails(
              entry.getValue().a(), entry.getValue().b().equalsIgnoreCase("subs"),
              entry.getValue().b.optString("price"),
              entry.getValue().b.optLong("price_amount_micros"),
              entry.getValue().b.optString("price_currency_code"),
              entry.getValue().b.has("original_price") ? entry.getValue().b.optString("original_price") : entry.getValue().b.optString("price"),
              entry.getValue().b.has("original_price_micros") ? entry.getValue().b.optLong("original_price_micros") : entry.getValue().b.optLong("price_amount_micros"),
              entry.getValue().b.optString("title"),
              entry.getValue().b.optString("description"),
              entry.getValue().b.optString("subscriptionPeriod"),
              entry.getValue().b.optString("freeTrialPeriod"),
              entry.getValue().b.optString("introductoryPrice"),
              entry.getValue().b.optLong("introductoryPriceAmountMicros"),
              entry.getValue().b.optString("introductoryPricePeriod"),
              entry.getValue().b.optInt("introductoryPriceCycles"));
          detailsList.add(details);
        }
      }

      // SkuDetails.compareTo puts one-time products before subscriptions, with each group in
      // ascending price order.
      Collections.sort(detailsList);
      this.skuCallback.onLoaded(detailsList);
      this.skuCallback = null;
    }

    // The purchase flow starts only for a live activity and only when a purchase listener and a
    // product id are set.
    if (this.activity != null && activity.isDestroyed() == false
        && activity.isFinishing() == false)
    {
      if (this.listener != null)
      {
        if (TextUtils.isEmpty(this.sku) == false)
        {
          if (this.skuDetails.containsKey(this.sku))
          {
            // If the session has gone in the meantime, nothing is launched and no listener is
            // told.
            if (CalendarHelper.reminderDialog != null)
            {
              CalendarHelper.reminderDialog.launchFlow(this.activity, this.skuDetails.get(this.sku));
            }
          }

          else
          {
            this.listener.onPurchaseFailed(new Throwable("Product not available."));
          }
        }
      }
    }
  }
}
