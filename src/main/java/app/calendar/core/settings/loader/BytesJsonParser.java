package app.calendar.core.settings.loader;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import l.d.p_2;
import l.d.t_2;

/**
 * Reads the calendar data files. A data file named "<yy>_<kind>" (yy = year - 2000) lives in the
 * year folder "<yy>", either under files/calendar_data (downloaded data) or in the bundled assets.
 * The downloaded copy is read unless it is missing or not newer than the bundled data.
 */
public class BytesJsonParser {
    public static final String DATA_DIR = "calendar_data";

    /**
     * True when the downloaded data is not newer than the bundled default, so the bundled assets
     * are read instead.
     */
    public static boolean isNotNewerThanDefault;

    public static p_2<byte[]> loadBytes(Context context, String name) {
        return p_2.f(() -> readBytes(context, name));
    }

    public static p_2<byte[]> loadRawBytes(Context context, String name) {
        return p_2.f(() -> {
            int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            try (InputStream in = context.getResources().openRawResource(id)) {
                return readAll(in);
            }
        });
    }

    public static t_2<String> toJsonString(byte[] bytes) {
        return p_2.g(new String(bytes, StandardCharsets.UTF_8));
    }

    public static t_2<String> parse(byte[] bytes) {
        return toJsonString(bytes);
    }

    /** The bytes of a data file, from the downloaded data or else the bundled assets. */
    public static byte[] readBytes(Context context, String name) throws IOException {
        String path = folderOf(name) + File.separator + name;
        File downloaded = new File(context.getFilesDir(), DATA_DIR + File.separator + path);
        if (!isNotNewerThanDefault && downloaded.isFile()) {
            try (InputStream in = new FileInputStream(downloaded)) {
                return readAll(in);
            }
        }
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        }
    }

    static String folderOf(String name) {
        int sep = name.indexOf('_');
        return sep < 0 ? name : name.substring(0, sep);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
