package b.f.a;

/*
 * Stands in for StorageChooser's R.array (com.codekidlabs:storagechooser, not served): the colour
 * set of its light theme, an integer array in the app's resources.
 */
public final class c {
    public static final int default_light = com.velrobex.irelandcalendar.R.array.storagechooser_default_light;

    private c() {
    }
}
