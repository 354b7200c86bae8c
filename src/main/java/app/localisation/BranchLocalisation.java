/*
 * Supplies one of two asset-backed localisation tables to the AssetLocalisation base class, chosen
 * by the variant given at construction. Variant 0 selects the ganzhi table and every other value
 * selects the zhi table. The path and the key switch on the same test, so each variant keeps a
 * matching pair. Description lookups shift the id up by one before the base class resolves it.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class BranchLocalisation extends AssetLocalisation {
    /**
     * Set once in the constructor. 0 picks the first table, and any other value, including a
     * negative one, picks the second.
     */
    public final int variant;

    public BranchLocalisation(final int variant) {
        super(2);

        this.variant = variant;
                                        }
    /**
     * Both branches pass id + 1, so caller id 0 reaches the base class as 1 whatever the variant.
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
                return "localisations/ganzhi/ganzhi_localisation.txt";
            default:
                return "localisations/ganzhi/zhi_localisation.txt";
        }
    }

    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "ganzhi_localisation";
            default:
                return "zhi_localisation";
        }
    }
                                    }
