/*
 * Selects the god table for variant 0 and the zhishen table for any other value. The name and
 * description resolvers both add one to the id in every branch. The only effect of the variant is
 * which path and key pair the base class is given.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class GodLocalisation extends AssetLocalisation {
    /**
     * Public and final. It is set once and read by each resolver and by the path and key getters.
     */
    public final int variant;

    public GodLocalisation(final int variant) {
        super(2);

        this.variant = variant;
    }

    /**
     * Id 7 becomes 8 for both variants.
     */
    @Override
    public final String resolveName(final Context context, final int id, final String rawName) {
        switch (variant) {
            case 0:
                return super.resolveName(context, id + 1, rawName);
            default:
                return super.resolveName(context, id + 1, rawName);
        }
    }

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
                return "localisations/god/god_localisation.txt";
            default:
                return "localisations/zhishen/zhishen_localisation.txt";
        }
    }

    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "god_localisation";
            default:
                return "zhishen_localisation";
        }
    }
}
