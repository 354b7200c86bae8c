package b.f.a;

/*
 * Stands in for StorageChooser's default cancel listener (com.codekidlabs:storagechooser, not
 * served): cancelling closes the chooser's dialog.
 */
public class k_2 {
    public final m_2 chooser;

    public k_2(m_2 chooser) {
        this.chooser = chooser;
    }

    public void a() {
        if (m_2.c != null) {
            m_2.c.dismiss();
        }
    }
}
