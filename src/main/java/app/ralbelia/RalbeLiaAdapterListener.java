/*
 * Routes airport list clicks to the activity's presenter. A tapped Airport is passed to
 * presenter.onAirportSelected, while change notices and CometariAirport clicks are ignored.
 */
package app.ralbelia;

import app.ralbelia.adapter.AirportItemViewModel;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity;

public class RalbeLiaAdapterListener implements AirportItemViewModel.AirportItemListener {

    public final RalbeLiaActivity activity;

    public RalbeLiaAdapterListener(RalbeLiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
    }

    @Override
    public void onAirportClick(Airport airport, int position) {
        // activity.presenter must be set by the time a row is tapped, or this dereference throws.
        activity.presenter.onAirportSelected(airport);
    }

    @Override
    public void onCometariAirportClick(CometariAirport airport, int position) {
    }
}
