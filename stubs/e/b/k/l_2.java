package e.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the machine name of AppCompat's {@link AlertDialog}: it holds the real dialog and
 * hands each member on to it (d = getButton, show). {@link a} stands in for AlertDialog.Builder
 * (i = setTitle, b = setItems, g = setPositiveButton, a() = create, k = show); its field {@code a}
 * stands in for the builder's parameters that callers set directly (f title, h message, i/j
 * positive text/listener, k/l negative text/listener, o cancelable, p cancel listener), which
 * create() hands on to the real builder.
 */
public class l_2 {

    public final AlertDialog dialog;

    public l_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public Button d(int whichButton) {
        return dialog.getButton(whichButton);
    }

    public void show() {
        dialog.show();
    }

    public static class a {

        public final Params a = new Params();
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a i(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public a b(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        public a g(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public l_2 a() {
            if (a.f != null) {
                builder.setTitle(a.f);
            }
            if (a.h != null) {
                builder.setMessage(a.h);
            }
            if (a.i != null) {
                builder.setPositiveButton(a.i, a.j);
            }
            if (a.k != null) {
                builder.setNegativeButton(a.k, a.l);
            }
            builder.setCancelable(a.o);
            builder.setOnCancelListener(a.p);
            return new l_2(builder.create());
        }

        public l_2 k() {
            l_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }

    /** The builder parameters callers set directly, as in AlertDialog.Builder's own. */
    public static class Params {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean o = true;
        public DialogInterface.OnCancelListener p;
    }
}
