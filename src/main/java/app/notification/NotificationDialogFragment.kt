/*
 * Shows a notification dialog with a title, a message, and an optional image and website link.
 * newInstance packs the four strings into the arguments and keeps the dismiss listener in a field.
 * onCreate reads the strings back and registers the fragment as the view model's dialogCallback.
 * onCreateView then copies them into the view model's live values, with flags that say whether an
 * image or website exists. The fragment implements NotificationDialogActions by dismissing itself,
 * opening a browser or opening a full-screen image.
 */
package app.notification

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.databinding.info.DialogFragmentNotificationBinding
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel

class NotificationDialogFragment :
    BaseDialogFragment<DialogFragmentNotificationBinding, NotificationViewModel>(),
    NotificationDialogActions {

    /**
     * Created lazily on first access from the base class's viewModelFactory; getViewModel returns
     * this same instance.
     */
    private val notificationViewModel: NotificationViewModel by viewModels { viewModelFactory }

    private var title: String? = null
    private var message: String? = null
    private var imageUrl: String? = null
    private var websiteUrl: String? = null
    private var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        fun newInstance(
            title: String?,
            message: String?,
            imageUrl: String?,
            websiteUrl: String?,
            dismissListener: DismissListener?,
        ): NotificationDialogFragment {
            val `fragment` = NotificationDialogFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in onCreate.
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("imageUrl", imageUrl)
            bundle.putString("websiteUrl", websiteUrl)
            `fragment`.setArguments(bundle)
            // Style 0 is DialogFragment.STYLE_NORMAL, themed with CalendarCellDetailsDialog.
            `fragment`.setStyle(0, R.style.CalendarCellDetailsDialog)
            `fragment`.dismissListener = dismissListener
            return `fragment`
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.dialog_fragment_notification

    override fun getViewModel(): NotificationViewModel =
        notificationViewModel

    override fun onDialogClosed() {
        // nothing
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun openWebsite(webUrl: String) {
        if (!TextUtils.isEmpty(webUrl)) {
            val url =
                if (webUrl.startsWith("http://") || webUrl.startsWith("https://")) {
                    webUrl
                } else {
                    "http://$webUrl"
                }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } else {
            // Only a zero-length URL gets here, since the parameter is non-null; it shows the
            // generic error toast instead of launching a browser.
            showToastResId(R.string.error_occurred)
        }
    }

    override fun openFullScreenImage(imageUrl: String) {
        // An empty URL does nothing; otherwise FullScreenImageActivity receives it under the
        // imageUrl extra.
        if (!TextUtils.isEmpty(imageUrl)) {
            val context = context
            val intent = Intent(context, FullScreenImageActivity::class.java)
            intent.putExtra("imageUrl", imageUrl)
            context!!.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view is built, so the callback is set by the time onCreateView
        // fills the view model.
        notificationViewModel.dialogCallback = this
        // Without arguments every field stays null, and onCreateView then falls back to empty text
        // and hidden image and website.
        title = arguments?.getString("title")
        message = arguments?.getString("message")
        imageUrl = arguments?.getString("imageUrl")
        websiteUrl = arguments?.getString("websiteUrl")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the base onDismiss runs.
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // dialog!! relies on the fragment being shown as a dialog, which creates it before
        // onCreateView; the title bar is dropped before the dialog's content is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // ADJUST_NOTHING keeps the dialog from resizing or panning when a soft keyboard opens.
        dialog!!.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
        )
        with(notificationViewModel) {
            // A missing title or message becomes an empty string.
            titleData.value = title ?: ""
            messageData.value = message ?: ""
            // Blank means empty or whitespace only; for example, " " sets showImage to false and
            // leaves imageUrlData unchanged.
            if (imageUrl != null && imageUrl!!.isNotBlank()) {
                imageUrlData.value = imageUrl
                showImage.value = true
            } else {
                showImage.value = false
            }
            // The same rule applies to the website: showWebsite is true only for a non-blank URL.
            if (websiteUrl != null && websiteUrl!!.isNotBlank()) {
                websiteUrlData.value = websiteUrl
                showWebsite.value = true
            } else {
                showWebsite.value = false
            }
        }
        return view
    }
}
