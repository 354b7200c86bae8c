/*
 * Points the AssetLocalisation base at either the five elements table (variant 0) or the twelve
 * gods table (any other value). Name and description lookups both add one to the caller's id in
 * every branch. The variant therefore only decides which path and key pair the base class reads.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class FiveElementsLocalisation extends AssetLocalisation {
    public final int variant;

    public FiveElementsLocalisation(final int variant) {
        super(2);

        this.variant = variant;
    }

    /**
     * Id 0 is passed on as 1 for every variant. An id of Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE when one is added.
     */
    @Override
    public final String resolveName(final Context context, final int id, final String rawName) {
        switch (variant) {
            case 0:
                return super.resolveName(context, id+1, rawName);
            default:
                return super.resolveName(context, id+1, rawName);
        }
    }

    /**
     * Same one-step shift as resolveName, so a name and its description use the same id.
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
                return "localisations/fiveelements/fiveelements_localisation.txt";
            default:
                return "localisations/twelvegods/twelvegods_localisation.txt";
        }
    }

    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "fiveelements_localisation";
            default:
                return "twelvegods_localisation";
        }
    }
}
