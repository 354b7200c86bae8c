/*
 * Fixed single-table localisation for the horoscope asset, with no variant. Descriptions are
 * looked up one id higher than requested, while names go to the base class untouched.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class HoroscopeLocalisation extends AssetLocalisation {
    public HoroscopeLocalisation() {
        super(2);
	}

	/**
	 * Caller id 0 is requested as 1.
	 */
	@Override
	public final String resolveDescription(final Context context, final int id, final String rawDescription) {
		return super.resolveDescription(context, id + 1, rawDescription);

	}

	@Override
	public final String getAssetPath() {
		return "localisations/horoscope/horoscope_localisation.txt";
	}

	@Override
	public final String getAssetKey() {
		return "horoscope_localisation";
	}
}
