/*
 * Localises either the gan table (variant 0) or the yjdata table (any other value), and overrides
 * only description lookup. Variant 0 shifts the description id up by one and other variants pass
 * it unchanged. Name lookup is left entirely to the base class.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class GanStemLocalisation extends AssetLocalisation {
    public final int variant;

    public GanStemLocalisation(final int variant) {
        super(2);

        this.variant = variant;
    }

    /**
     * With id 4, variant 0 asks for 5 and variant 1 asks for 4.
     */
    @Override
    public final String resolveDescription(final Context context, final int id, final String rawDescription) {
        switch (variant) {
            case 0:
                return super.resolveDescription(context, id + 1, rawDescription);
            default:
                return super.resolveDescription(context, id, rawDescription);
        }
    }

    @Override
    public final String getAssetPath() {
        switch (variant) {
            case 0:
                return "localisations/ganzhi/gan_localisation.txt";
            default:
                return "localisations/yiji/yjdata_localisation.txt";
        }
    }

    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "gan_localisation";
            default:
                return "yjdata_localisation";
        }
    }
}
