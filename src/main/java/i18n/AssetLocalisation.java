package i18n;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * A localisation table read from an asset (a properties file whose entry under getAssetKey() is a
 * JSON array of rows with name_<lang> and description_<lang>), like app.localisation.Localisation,
 * but each lookup goes through resolveName / resolveDescription, which a table overrides to shift
 * its ids. The default lookups read row id - 1. Written for AppServices (sign-in).
 */
public abstract class AssetLocalisation {

    public final int type;
    public JSONArray table;

    public AssetLocalisation(int type) {
        this.type = type;
    }

    public abstract String getAssetPath();

    public abstract String getAssetKey();

    public String getName(Context context, int id, String currLang) {
        return resolveName(context, id, currLang);
    }

    public String getDescription(Context context, int id, String currLang) {
        return resolveDescription(context, id, currLang);
    }

    public String resolveName(Context context, int id, String currLang) {
        return getTable(context).getJSONObject(id - 1).getString("name_" + currLang);
    }

    /** An empty description reads as "-". */
    public String resolveDescription(Context context, int id, String currLang) {
        String description = getTable(context).getJSONObject(id - 1).getString("description_" + currLang);
        return TextUtils.isEmpty(description) ? "-" : description;
    }

    /** Read once; a failed read leaves an empty table. */
    public JSONArray getTable(Context context) {
        if (table == null) {
            String jsonData = "[]";
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(getAssetPath());
                 InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
                properties.load(reader);
                jsonData = properties.getProperty(getAssetKey(), jsonData);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            table = JSON.parseArray(jsonData);
        }
        return table;
    }
}
