package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.R;

import b.l.b.c.p.a;

public abstract class BaseBottomSheetFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends BaseDialogFragment<T, V> {

    /**
     * Both overrides use BottomSheetDialogTheme. Change them together when changing the style.
     */
    @Override
    public int U2() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog W2(Bundle savedInstanceState) {
        return new a(C2(), R.style.BottomSheetDialogTheme);
    }
}
