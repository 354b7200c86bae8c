/*
 * Single-table localisation reading the pengzu gan asset. Names and descriptions are both fetched
 * one id higher than the caller asks, so caller id 0 reaches the base class as 1.
 */
package app.localisation;

import android.content.Context;

import i18n.AssetLocalisation;

public final class PengZuGanLocalisation extends AssetLocalisation {
    public PengZuGanLocalisation() {
        super(2);
	}

	/**
	 * Shares the one-step shift with resolveDescription, so a name and its description use the
	 * same id.
	 */
	@Override
	public final String resolveName(final Context context, final int id, final String rawName) {
		return super.resolveName(context, id + 1, rawName);
    																											}

					
												@Override
	public final String resolveDescription(final Context context, final int id, final String rawDescription) {
		return super.resolveDescription(context, id + 1, rawDescription);

	}  

	/**
	 * The path and the key both name the pengzu gan table.
	 */
	@Override
	public final String getAssetPath() {
		return "localisations/pengzu/pengzu_gan_localisation.txt";
	}

	@Override
	public final String getAssetKey() {
		return "pengzu_gan_localisation";
	}
																														}
