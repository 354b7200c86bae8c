package b.f.a.q;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import b.f.a.m_2;

import java.io.File;
import java.util.ArrayList;

/*
 * Stands in for StorageChooser's ChooserDialogFragment (com.codekidlabs:storagechooser, not served):
 * the overview of the storages the app can write to (its folders on each shared storage); a tap
 * opens the folder browser (s.a) there.
 */
public class b_2 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<String> roots = new ArrayList<>();
        for (File dir : getActivity().getExternalFilesDirs(null)) {
            if (dir != null) {
                roots.add(dir.getAbsolutePath());
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(roots.toArray(new String[0]), (dialog, which) -> b.f.a.s.a.b(roots.get(which), m_2.d))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
