/*
 * Drives NotificationDialogFragment inside a FragmentActivity built by Robolectric and checks what
 * its binding shows and which activity each tap starts. Each test goes through show, which builds
 * the dialog with a fixed title and message, commits it under the tag "notification" and idles the
 * main looper so the binding exists before any assertion. Started activities are then read back
 * through the host's shadow as the next started intent.
 */
package app.notification

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationDialogFragmentTest {
    /**
     * Built per test instance, and JUnit makes a new instance for each test, so a fragment shown
     * in one test never sits in another's fragment manager.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(imageUrl: String?, websiteUrl: String?, listener: NotificationDialogFragment.DismissListener?): NotificationDialogFragment {
        val dialog = NotificationDialogFragment.newInstance("Parade", "The parade starts at noon.", imageUrl, websiteUrl, listener)
        dialog.show(host.supportFragmentManager, "notification")
        // The show transaction is only queued; idling runs it, so the dialog's view and binding
        // are inflated before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** Title, message and the website button (no picture); the button opens the site in the browser, closing tells the listener. */
    @Test
    fun showsTheMessageOpensItsWebsiteAndTellsTheListenerOnClose() {
        var dismissed = 0
        val binding = show(null, "example.org/parade", object : NotificationDialogFragment.DismissListener {
            override fun onDismiss() {
                dismissed++
            }
        }).binding

        assertEquals("Parade", binding.textViewTitle.text.toString())
        assertEquals("The parade starts at noon.", binding.textViewMessage.text.toString())
        assertEquals(View.GONE, binding.imageView.visibility)
        binding.buttonWebsite.performClick()
        val browser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://example.org/parade", browser.dataString)

        binding.buttonClose.performClick()
        // Dismissal is posted; idling lets the fragment leave the manager before the count and the
        // tag lookup are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)
        assertNull(host.supportFragmentManager.findFragmentByTag("notification"))
    }

    /** A picture shows (the website button hides without a website) and opens full screen when tapped. */
    @Test
    fun picturesOpenFullScreen() {
        // A website of a single space is expected to count as none, so the website button must be
        // GONE.
        val binding = show("https://example.org/parade.png", " ", null).binding

        assertEquals(View.VISIBLE, binding.imageView.visibility)
        assertEquals(View.GONE, binding.buttonWebsite.visibility)
        binding.imageView.performClick()
        val image = shadowOf(host).nextStartedActivity
        assertEquals(FullScreenImageActivity::class.java.name, image.component!!.className)
        assertEquals("https://example.org/parade.png", image.getStringExtra("imageUrl"))
    }
}
