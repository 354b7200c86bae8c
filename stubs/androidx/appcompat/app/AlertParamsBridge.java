package androidx.appcompat.app;

import e.b.k.AlertController.b_2;

/**
 * Part of the stand-in e.b.k.l_2 (AppCompat's AlertDialog under its machine name): copies the
 * fields the code set on the machine-named AlertParams into AppCompat's own AlertParams and applies
 * them to the dialog's AlertController, as AlertDialog.Builder.create() does. It lives in
 * AppCompat's package because AlertController is package-private there.
 */
public final class AlertParamsBridge {

    private AlertParamsBridge() {
    }

    public static void apply(b_2 from, AlertDialog dialog) {
        AlertController.AlertParams p = new AlertController.AlertParams(from.a);
        p.mIconId = from.c;
        p.mIcon = from.d;
        p.mIconAttrId = from.e;
        p.mTitle = from.f;
        p.mCustomTitleView = from.g;
        p.mMessage = from.h;
        p.mPositiveButtonText = from.i;
        p.mPositiveButtonListener = from.j;
        p.mNegativeButtonText = from.k;
        p.mNegativeButtonListener = from.l;
        p.mNeutralButtonText = from.m;
        p.mNeutralButtonListener = from.n;
        p.mItems = from.s;
        p.mAdapter = from.t;
        p.mOnClickListener = from.u;
        p.mViewLayoutResId = from.v;
        p.mView = from.w;
        p.mViewSpacingSpecified = from.x;
        p.apply(dialog.mAlert);
    }
}
