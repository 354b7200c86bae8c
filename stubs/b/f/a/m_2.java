package b.f.a;

import android.app.Activity;
import android.app.Dialog;

import b.f.a.r.a;

/*
 * Stands in for StorageChooser (com.codekidlabs:storagechooser, not served), under its machine
 * name: a folder chooser. Like the library it keeps the open chooser in static fields: c the dialog,
 * d the options, e the listener told the chosen folder, f (cancel) and g (multiple selection) the
 * other listeners, h a preset folder. The caller shows the overview (q.b_2) or a folder (s.a).
 */
public class m_2 {

    /** Told the folder the user chose. */
    public interface d_2 {
        void a(String path);
    }

    public static Dialog c;
    public static a d;
    public static d_2 e;
    public static k_2 f;
    public static l_2 g;
    public static String h;

    /** The activity the chooser shows on (the last one a chooser was made for). */
    public static Activity activity;

    public final Activity b;

    public m_2(Activity activity, a config) {
        this.b = activity;
        m_2.activity = activity;
        m_2.d = config;
        m_2.h = config.p;
    }
}
