/*
 * Backs one of two localisation assets, picked by the variant: 0 selects the compass direction
 * table and any other value selects the 28 stars table. Name lookups shift the id by one only for
 * variant 1. Description lookups shift it by one for every variant, so the two resolvers can pass
 * different ids for the same caller id. The path and the key come from the same test, so they
 * always name the same table.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class CompassStarsLocalisation extends AssetLocalisation {
    public final int variant;

    public CompassStarsLocalisation(final int variant) {
        super(2);

        this.variant = variant;
                                    }

    /**
     * Only variant 1 shifts the id. Variant 0, or a value such as 2, keeps the caller's id, so id
     * 3 reaches the base class as 4 for variant 1 and as 3 otherwise.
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
     * Always passes id + 1, whatever the variant.
     */
    @Override
    public final String resolveDescription(final Context context, final int id, final String rawDescription) {
        switch (variant) {
            case 0:
                return super.resolveDescription(context, id+1, rawDescription);
            default:
                return super.resolveDescription(context, id + 1, rawDescription);
                                        }
                                    }

    @Override
    public final String getAssetPath() {
        switch (variant) {
            case 0:
                return "localisations/compassdirection/compass_direction_localisation.txt";
            default:
                return "localisations/stars28/stars28_localisation.txt";
        }
    }

    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "compass_direction_localisation";
            default:
                return "stars28_localisation";
        }
    }
                                }
