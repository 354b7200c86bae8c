/*
 * Gives the base class the jxdata asset path and key, and overrides no lookup, so name and
 * description ids pass through unshifted.
 */
package app.localisation;

import i18n.AssetLocalisation;

public final class JxLocalisation extends AssetLocalisation {
    public JxLocalisation() {
        super(2);

    }

    @Override
    public final String getAssetPath() {
        return "localisations/jx/jxdata_localisation.txt";
    }

    @Override
    public final String getAssetKey() {
        return "jxdata_localisation";
    }
}
