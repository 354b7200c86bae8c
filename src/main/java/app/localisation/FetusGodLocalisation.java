/*
 * Chooses between the fetus god table (variant 0) and the title and description table (any other
 * value) as its localisation asset. Name and description ids are both shifted up by one only when
 * the variant is exactly 1. Variant 0, and any value other than 1, passes the caller's id through
 * unchanged.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class FetusGodLocalisation extends AssetLocalisation {
    public final int variant;

    public FetusGodLocalisation(final int variant) {
        super(2);

        this.variant = variant;
    }
    /**
     * For id 5, variant 1 asks the base class for 6, while variant 2 asks for 5 even though both
     * read the same asset.
     */
    @Override
    public final String resolveName(final Context context, final int id, final String rawName) {
        switch (variant) {
            case 1:
                return super.resolveName(context, id + 1, rawName);
            default:
                return super.resolveName(context, id, rawName);
        }
    }

    /**
     * Uses the same variant test as resolveName, so the name and the description for one caller id
     * always reach the base class with the same id.
     */
    @Override
    public final String resolveDescription(final Context context, final int id, final String rawDescription) {
        switch (variant) {
            case 1:
                return super.resolveDescription(context, id + 1, rawDescription);
            default:
                return super.resolveDescription(context, id, rawDescription);
        }
    }

    @Override
    public final String getAssetPath() {
        switch (variant) {
            case 0:
                return "localisations/fetusgod/fetusgod_localisation.txt";
            default:
                return "localisations/titleanddescription/titleanddescription_localisation.txt";
        }
    }

    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "fetusgod_localisation";
            default:
                return "titleanddescription_localisation";
        }
    }
}
