package b.f.a;

/*
 * Stands in for StorageChooser's R.style (com.codekidlabs:storagechooser, not served): the theme of
 * its dialogs, here the platform's light dialog theme.
 */
public final class i_2 {
    public static final int DialogTheme = android.R.style.Theme_DeviceDefault_Light_Dialog;

    private i_2() {
    }
}
