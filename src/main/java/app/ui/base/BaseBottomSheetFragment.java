/*
 * Shows the shared data-bound dialog fragment as a bottom sheet, while layout inflation, binding
 * and event handling stay in BaseDialogFragment.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.velrobex.irelandcalendar.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends BaseDialogFragment<T, V> {

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the same style that getTheme returns, so the sheet and the fragment agree on their
        // theme.
        return new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
    }
}
