/*
 * Serves either the five elements phrase table (variant 0) or the xiu table (any other value).
 * Names shift the id by one only for variant 0, while descriptions shift it for every variant.
 * Under the xiu table, a name and a description requested with the same id therefore reach the
 * base class as different ids.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class FiveElementsPhraseLocalisation extends AssetLocalisation {
    public final int variant;

    public FiveElementsPhraseLocalisation(final int variant) {
        super(2);

        this.variant = variant;
    }

    /**
     * For id 2, variant 0 passes 3 and variant 1 passes 2 to the base class.
     */
    @Override
    public final String resolveName(final Context context, final int id, String rawName) {
        switch (variant) {
            case 0:
                return super.resolveName(context, id + 1, rawName);
            default:
                return super.resolveName(context, id, rawName);
        }
    }

    /**
     * Always passes id + 1, independent of the variant.
     */
    @Override
    public final String resolveDescription(final Context context, final int id, final String rawDescription) {
        switch (variant) {
            case 0:
                return super.resolveDescription(context, id + 1, rawDescription);
            default:
                return super.resolveDescription(context, id + 1, rawDescription);
        }
    }

    @Override
    public final String getAssetPath() {
        switch (variant) {
            case 0:
                return "localisations/fiveelements/fiveelements_phrase_localisation.txt";
            default:
                return "localisations/xiu/xiu_localisation.txt";
        }
    }

    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "fiveelements_phrase_localisation";
            default:
                return "xiu_localisation";
        }
    }
}
