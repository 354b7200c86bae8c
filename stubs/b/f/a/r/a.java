package b.f.a.r;

import android.app.FragmentManager;

/*
 * Stands in for StorageChooser's Config (com.codekidlabs:storagechooser, not served), under its
 * machine name: the chooser's options as StorageOptionClickListener sets them. The stand-in reads
 * a (where the dialogs show), i and k (skip the storage overview), p (a preset folder) and o (the
 * chooser type); the display options are kept as given.
 */
public class a {
    public FragmentManager a;
    public boolean b;
    public boolean c;
    public float d;
    public boolean e;
    public boolean f;
    public boolean g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public String o;
    public String p;
    public int[] q;
    public String r;
}
