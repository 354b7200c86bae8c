/*
 * Carries a region pick back to FentaVelFragment. The picked region's id is stored on the fragment
 * and the image is then shown; cancel does nothing, so the prompt stays.
 */
package app.fentavel;

import calendar.util.BrateTixListener;

import com.velrobex.yunocalendar.model.Region;

public class FentaVelRegionListener implements BrateTixListener {

	public final FentaVelFragment fragment;

	public FentaVelRegionListener(FentaVelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRegionSelected(Region region) {
		fragment.regionId = region.getId();
		fragment.showFentaVel();
	}

	@Override
	public void onCancel() {

	}
}
