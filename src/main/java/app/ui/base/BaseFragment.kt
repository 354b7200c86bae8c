/*
 * Base fragment that inflates a data-binding layout, binds a view model to it and reruns
 * subscribeToStateFlows each time the view is started. onCreate builds the view model.
 * onCreateView builds the binding. onViewCreated joins them and starts collection. EventBus
 * registration lasts from onStart to onStop, so a RefreshEvent that swaps in a new view model is
 * handled only while the fragment is started. Dialog and error requests are added to the
 * MessageQueue only while the activity is still alive; otherwise they are dropped.
 */
package app.ui.base

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.event.RefreshEvent
import app.util.MessageQueue
import com.google.android.gms.internal.ads.kn0
import com.velrobex.irelandcalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import iz.a_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses supply the layout id and view model. The binding is recreated with each view, while
 * the view model is created in onCreate and again on each RefreshEvent.
 */
abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel<*, *>> : Fragment() {

    lateinit var binding: T
    /**
     * Reassigned on each RefreshEvent, so a reference captured earlier keeps pointing at the old
     * instance.
     */
    lateinit var viewModel: V
    lateinit var progressDialog: ProgressDialog
    private var _messageQueue: MessageQueue? = null
    lateinit var rootView: View

    /**
     * Given to the collection coroutine below, so an uncaught exception there ends up here and is
     * only logged.
     */
    val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): V

    companion object {
        const val DEFAULT_FLAG = 0
    }

    abstract fun setupViews()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            val activity: BaseActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        _messageQueue = MessageQueue()
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, not per view, so the same view model is rebound when
        // the view is recreated.
        viewModel = createViewModel()
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null)
        // Layout observations are tied to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the view model is set on the binding, so layout expressions have not yet
        // seen it at this point.
        setupViews()
        // layout variable id 1 receives the view model
        binding.setVariable(1, viewModel)
        // Forces the bindings to apply now instead of on the next frame, so the first drawn state
        // already reflects the view model.
        binding.executePendingBindings()
        progressDialog = ProgressDialog(activity).apply {
            setTitle(R.string.loading)
            setMessage(getString(R.string.please_wait))
        }
        a_2.a("subscribeToStateFlows")
        // Because the scope belongs to the view, the loop ends with the view. Inside it,
        // subscribeToStateFlows starts at each STARTED and is cancelled at each stop, so
        // collectors restart from scratch after every return to the screen.
        viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) {
            a_2.a("lifecycleScope.launch")
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                a_2.a("repeatOnLifecycle(Lifecycle.State.STARTED)")
                subscribeToStateFlows()
            }
        }
    }

    /**
     * Does nothing by default. Overrides should suspend while they collect, because the call is
     * cancelled on stop and restarted on start.
     */
    open suspend fun subscribeToStateFlows() {
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Unregistering before super.onStop means RefreshEvents posted while the fragment is
        // stopped are never delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    fun showAlertDialog(
        title: String?,
        message: String?,
        eventHandler: DialogInterface.OnClickListener?
    ) {
        if (!isActivityGone()) {
            messageQueue.add(
                ShowAlertDialogTask(
                    this,
                    title,
                    message,
                    eventHandler
                )
            )
        }
    }


    /**
     * Picks the text in order: the cause's non-empty message under the ncutils_error title, then
     * the throwable's own non-empty message, then the error_occurred title with an empty body. For
     * example, a RuntimeException wrapping an IOException("timeout") shows "timeout".
     */
    open fun showError(throwable: Throwable?, handler: DialogInterface.OnClickListener?) {
        throwable?.printStackTrace()
        kn0.H(throwable)
        if (throwable != null) {
            if (throwable.cause != null && !TextUtils.isEmpty(throwable.cause!!.message)) {
                val title: String = getString(R.string.ncutils_error)
                showAlertDialog(title, throwable.cause!!.message, handler)
            } else if (!TextUtils.isEmpty(throwable.message)) {
                showAlertDialog(getString(R.string.ncutils_error), throwable.message, handler)
            } else {
                showAlertDialog(getString(R.string.error_occurred), "", handler)
            }
        } else {
            showAlertDialog(getString(R.string.error_occurred), "", handler)
        }
    }

    fun isActivityGone(): Boolean {
        // getActivity is checked first so that the requireActivity calls after it cannot throw.
        return getActivity() == null || requireActivity().isDestroyed || requireActivity().isFinishing()
    }

    fun showMessage(title: String?, message: String?) {
        if (!isActivityGone()) {
            messageQueue.add {
                AlertDialog.Builder(requireActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    open fun handleError(throwable: Throwable?) {
        throwable?.printStackTrace()
        kn0.H(throwable)
        if (throwable != null) {
            // Takes the first non-null of these four. Unlike showError, an empty string counts as
            // a message. For example, Exception("x") with no cause shows "x".
            val message = throwable.cause?.localizedMessage ?: throwable.cause?.message
            ?: throwable.localizedMessage ?: throwable.message

            message?.let {
                if (!isActivityGone()) {
                    messageQueue.add {
                        AlertDialog.Builder(requireActivity())
                            .setMessage(it)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            } ?: showErrorMessage(R.string.error_occurred)
        } else {
            showErrorMessage(R.string.error_occurred)
        }
    }

    fun closeActivity() {
        val activity: Activity? = activity
        if (activity != null && !activity.isFinishing()) {
            activity.finish()
        }
    }

    fun showErrorMessage(stringResId: Int) {
        if (!isActivityGone()) {
            messageQueue.add(ErrorMessageTask(this))
        }
    }

    /**
     * Creates the queue on first access, so callers get a queue even before onCreate has run.
     */
    val messageQueue: MessageQueue
        get() {
            if (_messageQueue == null) {
                _messageQueue = MessageQueue()
            }
            return _messageQueue!!
        }

    @Subscribe
    fun onEvent(event: RefreshEvent) {
        viewModel = createViewModel()
        binding.setVariable(1, viewModel)
    }

    fun openUrl(url: String) {
        var formattedUrl = url
        if (!formattedUrl.startsWith("http://") && !formattedUrl.startsWith("https://")) {
            formattedUrl = "http://$formattedUrl"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(formattedUrl)))
    }

    /**
     * Only logs the exception. The coroutine that failed is not restarted.
     */
    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            a_2.b("Handle $exception in CoroutineExceptionHandler")
        }
    }
}
