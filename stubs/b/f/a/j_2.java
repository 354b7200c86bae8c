package b.f.a;

/*
 * Stands in for StorageChooser's default select listener (com.codekidlabs:storagechooser, not
 * served): the chosen folder goes nowhere until the caller sets its own listener.
 */
public class j_2 implements m_2.d_2 {
    public final m_2 chooser;

    public j_2(m_2 chooser) {
        this.chooser = chooser;
    }

    @Override
    public void a(String path) {
    }
}
