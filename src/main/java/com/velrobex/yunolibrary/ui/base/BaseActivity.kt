/*
 * Base screen that binds a layout of type T to a view model of type V and sends user-facing
 * messages and errors to a DialogQueue. onCreate does the following in order: it fixes portrait
 * orientation, records whether saved state came back and runs performDataBinding. It then attaches
 * PermissionHelper, calls initComponents, starts loadData in a coroutine under
 * CoroutineErrorHandler and finally builds the loading dialog. Dialog helpers check isFinishing
 * before they enqueue, and that check also covers destroyed activities. EventBus registration
 * lasts from onStart to onStop, so ErrorEvent rebuilds the view model only while the screen is
 * started.
 */
package com.velrobex.yunolibrary.ui.base

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.t_2
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.gms.internal.ads.kn0
import com.velrobex.irelandcalendar.R
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsActivity
import dialogs.ResourceMessageAction
import events.ErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permissions.PermissionHelper
import queue.DialogQueue
import ui.BaseViewModel
import ui.ConfirmDialogAction
import ui.ErrorDialogAction
import ui.MessageDialogAction

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel<*, *>> : AppCompatActivity() {
    var currentActivity: BaseActivity<*, *>? = null
    /**
     * Null until the end of onCreate, so showLoading and dismissLoading do nothing when called
     * before then.
     */
    var loadingDialog: ProgressDialog? = null
    var binding: T? = null
    var viewModel: V? = null
    /**
     * True when onCreate got a non-null saved state Bundle, meaning the activity is being rebuilt
     * rather than opened fresh.
     */
    var isRecreated: Boolean = false

    @JvmField
    var dialogQueue: DialogQueue? = null

    /**
     * Creates the queue on first use; onCreate also swaps in a new queue each time an instance is
     * created.
     */
    fun getDialogQueue(): DialogQueue {
        if (dialogQueue == null) {
            dialogQueue = DialogQueue()
        }
        return dialogQueue!!
    }

    fun showLoading() {
        if (loadingDialog != null && !isFinishing && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    open fun performDataBinding() {
        val layoutId = getLayoutId()
        binding = DataBindingUtil.setContentView(this, layoutId)
        if (binding != null) {
            binding!!.setLifecycleOwner(this)
        }

        // A view model already assigned is reused rather than replaced, so a subclass can set one
        // before binding runs.
        if (viewModel == null) {
            viewModel = createViewModel()
        }
        if (binding != null) {
            // The subclass hook runs before the view model is handed to the binding.
            bindViewModel()
            // Binding variable id 1 holds the view model
            binding!!.setVariable(1, viewModel)
        }

        if (binding != null) {
            // Applies the bound values now instead of waiting for the next frame, so views are
            // filled before initComponents and setupViews code reads them.
            binding!!.executePendingBindings()
        }
    }

    fun showErrorMessage(messageRes: Int) {
        if (!isFinishing) {
            getDialogQueue().enqueue(ResourceMessageAction(this, messageRes, 1))
        }
    }

    fun showMessageDialog(title: String, message: String?, listener: DialogInterface.OnClickListener?) {
        if (!isFinishing) {
            getDialogQueue().enqueue(MessageDialogAction(this, title, message, listener))
        }
    }

    open fun finishSafely() {
        if (!isFinishing) {
            finish()
        }
    }

    open fun showErrorDialog(throwable: Throwable?, listener: DialogInterface.OnClickListener?) {
        throwable?.printStackTrace()
        kn0.H(throwable)

        // The cause's message is preferred over the throwable's own. For example, a wrapper with
        // message "failed" whose cause says "timeout" shows "timeout" under the ncutils_error
        // title. If both messages are null or empty, the dialog shows the error_occurred title
        // with a blank body.
        if (throwable != null) {
            if (throwable.cause != null && !TextUtils.isEmpty(throwable.cause!!.message)) {
                showMessageDialog(getString(R.string.ncutils_error), throwable.cause!!.message, listener)
            } else if (!TextUtils.isEmpty(throwable.message)) {
                showMessageDialog(getString(R.string.ncutils_error), throwable.message, listener)
            } else {
                showMessageDialog(getString(R.string.error_occurred), "", listener)
            }
        } else {
            showMessageDialog(getString(R.string.error_occurred), "", listener)

        }
    }

    fun showConfirmDialog(title: String, message: String, positiveText: String, negativeText: String,
                          positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) {
        if (!isFinishing) {
            getDialogQueue().enqueue(ConfirmDialogAction(this, title, message, positiveText, negativeText, positiveListener, negativeListener))
        }
    }

    fun hideKeyboard() {
        val view = this.getCurrentFocus()
        if (view != null) {
            val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun getScreenName(): String?

    abstract fun bindViewModel()

    abstract fun createViewModel(): V?

    abstract fun setupViews()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        dialogQueue = DialogQueue()
        super.onCreate(savedInstanceState)

        // Portrait Orientation for Base Activity
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.isInMultiWindowMode)) {
            if (this.resources.getBoolean(R.bool.portrait_only)) {
                // Any portrait variant the manifest or code already asked for is kept; every other
                // orientation is forced to plain portrait.
                if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        && this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT && this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }

        isRecreated = savedInstanceState != null

        performDataBinding()
        // The helper is attached again in onResume, so it follows whichever activity resumed last.
        PermissionHelper.instance.attach(this)

        currentActivity = this
        initComponents()

        // Load data in the lifecycle scope, routing failures to the exception handler
        t_2.F(this).launch(exceptionHandler) {
            loadData(this)
        }

        // Loading dialog
        loadingDialog = ProgressDialog(currentActivity!!)
        // The dialog is only configured here; showLoading decides when it appears.
        loadingDialog!!.setTitle(R.string.loading)
        loadingDialog!!.setMessage(getString(R.string.please_wait))
    }

    open fun initComponents() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects registering the same subscriber twice, hence the check, since onStart
        // can run many times per instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    @Subscribe
    fun onEvent(errorEvent: ErrorEvent) {
        // Replaces the view model and rebinds it as variable 1, but bindViewModel is not called
        // again.
        viewModel = createViewModel()
        binding?.setVariable(1, viewModel)
    }


    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                                  grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded only while the activity is not finishing or destroyed.
        if (!isFinishing) PermissionHelper.instance.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        PermissionHelper.instance.attach(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home/up item behaves exactly like the back button.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onDestroy() {
        // Closes the loading dialog before the window goes away, so it is not left attached to a
        // destroyed activity.
        dismissLoading()
        super.onDestroy()
    }

    open fun handleError(throwable: Throwable?) {
        throwable?.printStackTrace()
        kn0.H(throwable)
        throwable?.let {
            // The first non-null message wins, in this order: cause localized, cause plain, own
            // localized, own plain. Unlike showErrorDialog, an empty string still counts as a
            // message here. If the throwable is null, or all four are null, the generic
            // error_occurred resource is shown instead.
            val message = it.cause?.localizedMessage
                    ?: it.cause?.message ?: it.localizedMessage ?: it.message
            message?.let {
                if (!isFinishing()) {
                    getDialogQueue().enqueue(ErrorDialogAction(this as BaseAdsActivity, message))
                }
            } ?: run {
                showErrorMessage(R.string.error_occurred)
            }
        } ?: kotlin.run { showErrorMessage(R.string.error_occurred) }

    }

    final override fun isFinishing(): Boolean {
        // Treating a destroyed activity as finishing makes every dialog guard in this class skip
        // destroyed instances too.
        return isDestroyed || super.isFinishing()
    }

    /**
     * The default loads nothing; onCreate ignores the returned jobs, so subclasses manage their
     * own jobs.
     */
    open suspend fun loadData(
            coroutineScope: CoroutineScope
    ): List<Job> = emptyList()

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    // Coroutine Exception Handler
    val exceptionHandler = CoroutineErrorHandler()
}
