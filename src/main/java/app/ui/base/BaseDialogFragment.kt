/*
 * Base dialog fragment that inflates a data-binding layout, attaches a view model made by the
 * subclass, and offers progress, alert and error dialogs. The lifecycle sets the order: onCreate
 * builds the view model, onCreateView inflates the binding, and onViewCreated runs initViews,
 * binds the view model, prepares the progress dialog and starts collecting state flows while the
 * fragment is at least STARTED. Between onStart and onStop the fragment is registered on the
 * default EventBus, where a RecreateViewModelEvent replaces the view model. Alerts are posted to a
 * main-looper handler and are skipped when the hosting activity is gone or finishing.
 */
package app.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.event.RecreateViewModelEvent
import com.google.android.gms.internal.ads.kn0
import com.velrobex.irelandcalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseDialogFragment<T : ViewDataBinding, V : BaseDataBindingViewModel<*, *>> :
    DialogFragment() {

    companion object {
        const val ZERO = 0
    }

    private lateinit var rootView: View
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: T
    /**
     * Assigned in onCreate and replaced on each RecreateViewModelEvent, so subclasses must not
     * read it before onCreate.
     */
    lateinit var viewModel: V
    /**
     * Created in onViewCreated, so showProgressDialog and hideProgressDialog do nothing before the
     * view exists.
     */
    private var progressDialog: ProgressDialog? = null
    private var handler: Handler? = null

    /**
     * Passed to the collection coroutine in onViewCreated, so an exception thrown while collecting
     * reaches this handler instead of crashing the app.
     */
    private val exceptionHandler = LoggingExceptionHandler()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            val activity = context as BaseActivity?
        }
    }

    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    abstract fun createViewModel(): V

    /**
     * By default this collects nothing, and overrides launch their collectors in the given scope.
     * onViewCreated ignores the returned jobs.
     */
    open suspend fun collectStateFlows(coroutineScope: CoroutineScope): List<Job> {
        return emptyList()
    }

    abstract fun initObservers()

    /**
     * Creates one main-looper handler on first use and reuses it, so posted dialog code runs on
     * the UI thread.
     */
    private fun getHandler(): Handler {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        return handler!!
    }

    /**
     * EventBus delivers this only while the fragment is registered, between onStart and onStop. A
     * null event still replaces the view model.
     */
    @Subscribe
    fun onEvent(event: RecreateViewModelEvent?) {
        viewModel = createViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding =
            DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // The view model already exists here because onCreate ran first. executePendingBindings
        // applies the value at once rather than on the next frame.
        binding.setVariable(1, viewModel)
        binding.executePendingBindings()

        // Built with the hosting activity as context, with its title and message taken from string
        // resources.
        progressDialog = ProgressDialog(activity).apply {
            setTitle(R.string.loading)
        }
        progressDialog?.setMessage(getString(R.string.please_wait))

        lifecycleScope.launch(exceptionHandler) {
            // repeatOnLifecycle runs collectStateFlows each time the lifecycle reaches STARTED and
            // cancels that scope when it drops below, so collectors pause while the fragment is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStateFlows(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second register call, which EventBus would reject, when
        // onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop ends event delivery as the fragment stops. The check
        // skips the call when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Does nothing before onViewCreated or when the activity is unavailable, and never shows the
     * dialog twice.
     */
    fun showProgressDialog() {
        if (progressDialog != null) {
            if (isActivityUnavailable()) return
            if (!progressDialog!!.isShowing) progressDialog!!.show()
        }
    }

    fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * A null listener becomes an empty one before the dialog is built. Cancel always closes the
     * dialog with no callback. The builder runs in a posted message after the availability check.
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveButtonClickListener: DialogInterface.OnClickListener?
    ) {
        if (isActivityUnavailable()) return
        getHandler().post {
            var positiveButtonClickListener = positiveButtonClickListener
            if (positiveButtonClickListener == null) {
                positiveButtonClickListener =
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int -> }
            }
            (AlertDialog.Builder(requireActivity())).setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), positiveButtonClickListener)
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
    }

    /**
     * Finishes the host activity only when the fragment is attached and the activity is not
     * already finishing.
     */
    fun finishActivitySafely() {
        if (activity != null && !activity!!.isFinishing) {
            activity!!.finish()
        }
    }

    /**
     * Chooses the text in this order: the cause's non-empty message, then the throwable's own
     * non-empty message, then the error_occurred title with an empty message. A null throwable
     * goes straight to the last case. For example, a wrapper whose cause says timeout shows
     * timeout under the ncutils_error title.
     */
    open fun handleErrorWithDialog(throwable: Throwable?, positiveClickListener: DialogInterface.OnClickListener?) {
        if (throwable != null) {
            throwable.printStackTrace()
        }
        kn0.H(throwable)
        if (throwable == null) {
            showAlertDialog(getString(R.string.error_occurred), "", positiveClickListener)
        } else if (throwable.cause != null && !TextUtils.isEmpty(throwable.cause!!.message)) {
            showAlertDialog(
                getString(R.string.ncutils_error),
                throwable.cause!!.message,
                positiveClickListener
            )
        } else if (!TextUtils.isEmpty(throwable.message)) {
            showAlertDialog(getString(R.string.ncutils_error), throwable.message, positiveClickListener)
        } else {
            showAlertDialog(getString(R.string.error_occurred), "", positiveClickListener)
        }
    }

    /**
     * Takes the first non-null of the cause's localizedMessage, the cause's message, the
     * throwable's localizedMessage and its message. An empty string still counts as found. Only
     * when all four are null does it fall back to the error_occurred resource.
     */
    open fun handleError(throwable: Throwable?) {
        if (throwable != null) {
            throwable.printStackTrace()
        }
        kn0.H(throwable)
        if (throwable == null) {
            showErrorMessage(R.string.error_occurred)
        } else {
            val message: String? = throwable.cause?.localizedMessage
                ?: throwable.cause?.message
                ?: throwable.localizedMessage
                ?: throwable.message
            if (message != null) {
                if (isActivityUnavailable()) return
                getHandler().post { showAlertDialog(getString(R.string.ncutils_error), message, null) }
            } else {
                showErrorMessage(R.string.error_occurred)
            }
        }
    }

    /**
     * Shows the resource text under the error_occurred title with no button listener, and does
     * nothing when the activity is unavailable.
     */
    fun showErrorMessage(messageResId: Int) {
        if (isActivityUnavailable()) return
        getHandler().post {
            showAlertDialog(
                getString(R.string.error_occurred),
                getString(messageResId),
                null
            )
        }
    }

    private class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Only logs the exception text and does not rethrow it.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            iz.a_2.b("Handle $exception in CoroutineExceptionHandler")
        }
    }

    /**
     * True when the fragment is detached, or when its activity is destroyed or finishing. The null
     * check comes first, so requireActivity is not reached when detached.
     */
    fun isActivityUnavailable(): Boolean {
        return activity == null || requireActivity().isDestroyed || requireActivity().isFinishing
    }
}
