/*
 * Provides the gongfangshou table for variant 0 and the zodiac table for any other value. Names
 * are shifted by one only for variant 0, while descriptions are shifted for every variant. With
 * the zodiac table, names therefore use the caller's id directly while descriptions use it plus
 * one.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class GongFangShouLocalisation extends AssetLocalisation {
    public final int variant;

    public GongFangShouLocalisation(final int variant) {
        super(2);

        this.variant = variant;
                                            }

    /**
     * Id 0 reaches the base class as 1 for variant 0 and as 0 otherwise.
     */
    @Override
    public final String resolveName(final Context context, final int id, final String rawName) {
        switch (variant) {
            case 0:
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
                return super.resolveDescription(context, id + 1, rawDescription);
            default:
                return super.resolveDescription(context, id + 1, rawDescription);
                                            }
                                        }

    @Override
    public final String getAssetPath() {
        switch (variant) {
            case 0:
                return "localisations/gongfangshou/gongfangshou_localisation.txt";
            default:
                return "localisations/zodiac/zodiac_localisation.txt";
        }
    }

    /**
     * Mirrors getAssetPath case for case, so the path and the key name the same table for any
     * variant.
     */
    @Override
    public final String getAssetKey() {
        switch (variant) {
            case 0:
                return "gongfangshou_localisation";
            default:
                return "zodiac_localisation";
        }
    }

}
