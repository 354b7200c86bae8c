/*
 * Base for asset-backed lookup tables: each subclass names an asset file and a key inside it. The
 * base reads that file as Java properties, parses the key's value as a JSON array and caches it.
 * Lookups index the array with one-based ids and read fields named name_ or description_ followed
 * by the language code.
 */
package app.localisation;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Properties;

public abstract class Localisation {

    /**
     * Cache filled by the first getLocalisation call and kept for the life of this instance.
     */
    public JSONArray localisation;

    public String getDescription(Context context, int id, String currLang) {
        // id 1 reads index 0; an empty or missing description becomes "-".
        String description = getLocalisation(context).getJSONObject(id - 1).getString("description_" + currLang);
        return TextUtils.isEmpty(description) ? "-" : description;
    }

    public JSONArray getLocalisation(Context context) {
        if (localisation == null) {
            String assetPath = getAssetPath();
            String tableKey = getTableKey();
            String jsonData = "";
            try {
                AssetManager assetManager = context.getAssets();

                Properties properties = new Properties();
                InputStream inputStream = assetManager.open(assetPath);
                InputStreamReader streamReader = new InputStreamReader
                        (inputStream, "UTF-8");
                properties.load(streamReader);
                inputStream.close();
                streamReader.close();

                // A missing key or an IOException leaves jsonData empty.
                if (properties.containsKey(tableKey))
                    jsonData = properties.getProperty(tableKey);

            } catch (IOException ioException) {
                ioException.printStackTrace();
            }

            localisation = JSON.parseArray(jsonData);
        }

        return localisation;
    }

    public String getName(Context context, int id, String currLang) {
        // Unlike getDescription, this applies no "-" substitute for an empty name.
        return getLocalisation(context).getJSONObject(id - 1).getString("name_" + currLang);
    }

    public String getNames(Context context, List<Integer> ids, String currLang) {
        if (ids == null || ids.isEmpty())
            return "-";

        StringBuilder builder = new StringBuilder();
        // getName dispatches to the subclass, so any id shift applies here: in a shifting subclass
        // ids [0, 2] read indices 0 and 2, joined with single spaces and trimmed.
        for (int index = 0; index < ids.size(); index++)
            builder.append(getName(context, ids.get(index), currLang) + " ");
        return builder.toString().trim();
    }

    public abstract String getAssetPath();
    public abstract String getTableKey();
}
