package e.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Stand-in for AppCompat's AlertController, whose AlertParams (machine name b_2) the code fills
 * field by field (AppCompat keeps AlertController package-private). The fields keep AppCompat 1.1's
 * order of AlertParams; e.b.k.l_2.a hands them on to the real AlertParams when the dialog is built.
 */
public class AlertController {

    public static class b_2 {
        /** mContext */
        public final Context a;
        /** mInflater */
        public final LayoutInflater b;
        /** mIconId */
        public int c;
        /** mIcon */
        public Drawable d;
        /** mIconAttrId */
        public int e;
        /** mTitle */
        public CharSequence f;
        /** mCustomTitleView */
        public View g;
        /** mMessage */
        public CharSequence h;
        /** mPositiveButtonText */
        public CharSequence i;
        /** mPositiveButtonListener */
        public DialogInterface.OnClickListener j;
        /** mNegativeButtonText */
        public CharSequence k;
        /** mNegativeButtonListener */
        public DialogInterface.OnClickListener l;
        /** mNeutralButtonText */
        public CharSequence m;
        /** mNeutralButtonListener */
        public DialogInterface.OnClickListener n;
        /** mCancelable */
        public boolean o;
        /** mOnCancelListener */
        public DialogInterface.OnCancelListener p;
        /** mOnDismissListener */
        public DialogInterface.OnDismissListener q;
        /** mOnKeyListener */
        public DialogInterface.OnKeyListener r;
        /** mItems */
        public CharSequence[] s;
        /** mAdapter */
        public ListAdapter t;
        /** mOnClickListener (of the items) */
        public DialogInterface.OnClickListener u;
        /** mViewLayoutResId */
        public int v;
        /** mView */
        public View w;
        /** mViewSpacingSpecified */
        public boolean x;

        public b_2(Context context) {
            this.a = context;
            this.b = LayoutInflater.from(context);
            this.o = true;
        }
    }
}
