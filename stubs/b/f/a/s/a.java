package b.f.a.s;

import android.app.AlertDialog;
import android.app.Dialog;

import b.f.a.m_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/*
 * Stands in for StorageChooser's DiskUtil (com.codekidlabs:storagechooser, not served): b shows the
 * folder browser at a path. A tap on a sub-folder opens it, "Select" hands the shown folder to the
 * chooser's listener (m_2.e), "Up" goes to the parent.
 */
public final class a {

    public static final String SELECT = "Select";
    public static final String UP = "Up";

    private a() {
    }

    public static void b(String path, b.f.a.r.a config) {
        File folder = new File(path);
        String[] names = folder.list((dir, name) -> new File(dir, name).isDirectory() && (config.g || !name.startsWith(".")));
        ArrayList<String> folders = new ArrayList<>(names == null ? new ArrayList<>() : Arrays.asList(names));
        folders.sort(String::compareToIgnoreCase);
        Dialog dialog = new AlertDialog.Builder(m_2.activity)
                .setTitle(folder.getAbsolutePath())
                .setItems(folders.toArray(new String[0]), (d, which) -> b(new File(folder, folders.get(which)).getAbsolutePath(), config))
                .setPositiveButton(SELECT, (d, which) -> m_2.e.a(folder.getAbsolutePath()))
                .setNeutralButton(UP, (d, which) -> b(folder.getParentFile() != null ? folder.getParent() : path, config))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
