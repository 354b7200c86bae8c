/*
 * Drives PurchaseHelper's query for the remove_ads product through a SyncCallback that records
 * every call as a line of text, so each test compares the exact sequence of results. A query made
 * before connect, or before the main looper has run the connection's answer, ends in failure.
 * After the answer, a purchase whose signature does not verify gives a plain false result. A query
 * with the detail flag gives a detail result with empty texts.
 */
package app.billing.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.sync.SyncCallback;

import b.c.a.a.d_2;
import b.c.a.a.j_2;

import com.velrobex.irelandcalendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHelperTest {

    private Activity activity;
    private PurchaseHelper helper;
    /**
     * Filled by the callback in call order. The prefixes result, failure and detail show which
     * callback method ran.
     */
    private final List<String> results = new ArrayList<>();

    private final SyncCallback callback = new SyncCallback() {
        @Override
        public void onResult(boolean success, String message) {
            results.add("result " + success + " " + message);
        }

        @Override
        public void onFailure(Throwable reason) {
            results.add("failure " + reason.getMessage());
        }

        @Override
        public void onResultDetail(boolean success, String message, String detailMessage) {
            results.add("detail " + success + " " + message + " " + detailMessage);
        }
    };

    @Before
    public void connect() {
        // The static reminderDialog is cleared both before and after each test, so a value in it
        // never carries from one test into another.
        CalendarHelper.reminderDialog = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new PurchaseHelper();
    }

    @After
    public void clear() {
        d_2.clearOwnedPurchases();
        CalendarHelper.reminderDialog = null;
    }

    /** Until the store has answered, the check fails rather than saying "not purchased". */
    @Test
    public void checkBeforeTheStoreAnsweredFails() {
        // The first query comes before connect and fails with the app's error_occurred text. The
        // second comes after connect but before the looper has idled, and fails with the
        // purchase-history message.
        helper.queryPurchase(activity, "remove_ads", callback, false);
        helper.connect(activity);
        helper.queryPurchase(activity, "remove_ads", callback, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failure " + activity.getString(R.string.error_occurred), "failure Getting user purchase history..."), results);
    }

    /** A purchase the test gives the account whose signature does not verify counts as no purchase. */
    @Test
    public void purchaseFailingTheSignatureCheckIsNoPurchase() throws Exception {
        d_2.addOwnedPurchase(new j_2("{\"orderId\":\"GPA.1234\",\"productId\":\"remove_ads\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\"}", "bm90IGEgc2lnbmF0dXJl"));
        // Idling the main looper after connect lets the store's answer arrive. The query that
        // follows is then answered at once, with no further idle before the assertion.
        helper.connect(activity);
        shadowOf(Looper.getMainLooper()).idle();
        helper.queryPurchase(activity, "remove_ads", callback, false);
        // Success is false, and the message is the orderId taken from the purchase JSON.
        assertEquals(List.of("result false GPA.1234"), results);
    }

    /** Restore (Settings) asks with the detail flag; an unpaid account has nothing to restore. */
    @Test
    public void restoreFindsNoPurchaseOnAnUnpaidAccount() {
        helper.connect(activity);
        shadowOf(Looper.getMainLooper()).idle();
        helper.queryPurchase(activity, "remove_ads", callback, true);
        // There are two trailing spaces: success false, then an empty message and an empty detail,
        // each joined on with a space.
        assertEquals(List.of("detail false  "), results);
    }
}
