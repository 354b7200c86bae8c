package b.f.a;

import java.util.ArrayList;

/*
 * Stands in for StorageChooser's default multiple-selection listener (com.codekidlabs:storagechooser,
 * not served): a folder chooser selects one folder, so the list is handed to the select listener
 * one path at a time.
 */
public class l_2 {
    public final m_2 chooser;

    public l_2(m_2 chooser) {
        this.chooser = chooser;
    }

    public void a(ArrayList<String> paths) {
        for (String path : paths) {
            m_2.e.a(path);
        }
    }
}
