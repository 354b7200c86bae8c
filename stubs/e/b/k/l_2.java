/*
 * Builder calls fill params, and create copies them into a new dialog.
 */
package e.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertParamsBridge;

/**
 * Stand-in for AppCompat's AlertDialog under its machine name e.b.k.l_2 (used by many screens),
 * with its Builder (l_2.a): the called members hand on to the real AlertDialog.
 */
public class l_2 extends AlertDialog {

    public l_2(Context context) {
        super(context);
    }

    /** AlertDialog.Builder */
    public static class a {
        /** the builder's AlertParams (P) */
        public final AlertController.b_2 a;

        public a(Context context) {
            // Unlike AppCompat's Builder, which wraps the context in a ContextThemeWrapper of the
            // resolved dialog theme, this stub hands the params the context unchanged.
            this.a = new AlertController.b_2(context);
        }

        /** setTitle(int) */
        public a i(int titleId) {
            a.f = a.a.getText(titleId);
            return this;
        }

        /** setMessage(int) */
        public a c(int messageId) {
            a.h = a.a.getText(messageId);
            return this;
        }

        /** setPositiveButton(int, listener) */
        public a g(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.j = listener;
            return this;
        }

        /** setNegativeButton(int, listener) */
        public a d(int textId, DialogInterface.OnClickListener listener) {
            a.k = a.a.getText(textId);
            a.l = listener;
            return this;
        }

        /** setItems(CharSequence[], listener) */
        public a b(CharSequence[] items, DialogInterface.OnClickListener listener) {
            a.s = items;
            a.u = listener;
            return this;
        }

        /** create() */
        public l_2 a() {
            l_2 dialog = new l_2(a.a);
            AlertParamsBridge.apply(a, dialog);
            dialog.setCancelable(a.o);
            if (a.o) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(a.p);
            dialog.setOnDismissListener(a.q);
            if (a.r != null) {
                dialog.setOnKeyListener(a.r);
            }
            return dialog;
        }

        /** show() */
        public l_2 k() {
            l_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
