/*
 * Dialog fragment whose dialog is a Material bottom sheet styled with BottomSheetDialogTheme. It
 * leaves every other behaviour to BaseDialogFragment.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrobex.irelandcalendar.R

abstract class BottomSheetFragment<T : ViewDataBinding, V : BaseViewModel<*, *>> :
    BaseDialogFragment<T, V>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme comes from the getTheme override below, so that override decides the sheet's
        // style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
