/*
 * Serves the stars28 table, taking zero-based ids that it shifts for the base lookups.
 */
package app.localisation;

import android.content.Context;

public class Stars28Localisation extends Localisation {

    @Override
    public String getDescription(Context context, int id, String currLang) {
        // Pre-increment maps id 0 to 1, which the base reads at index 0.
        return super.getDescription(context, ++id, currLang);
    }

    @Override
    public String getName(Context context, int id, String currLang) {
        return super.getName(context, ++id, currLang);
    }

    @Override
    public String getAssetPath() {
        return "localisations/stars28/stars28_localisation.txt";
    }

    @Override
    public String getTableKey() {
        return "stars28_localisation";
    }
}
