/*
 * Gives one device location as an RxJava Observable. LocationClient builds one SingleLocation over
 * the system LocationManager. Each subscription to getSingleLocation tries the providers in the
 * order set by the request's priority and emits the first cached fix. Failing that, it asks the
 * first enabled provider for one fresh fix on the main looper. A subscription yields at most one
 * fix, then completion, or an error.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

/**
 * The device's location through the platform's location manager.
 */
public class LocationClient {

    public final SingleLocation location;

    public LocationClient(Context context) {
        // Takes the service from the application context, so the client keeps no reference to the
        // context passed in.
        location = new SingleLocation((LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
    }

    public static class SingleLocation {

        public final LocationManager locationManager;

        public SingleLocation(LocationManager locationManager) {
            this.locationManager = locationManager;
        }

        /**
         * One fix: the last known location of an enabled provider (GPS first when the request
         * asks for high accuracy), else the next one that provider reports. Fails without the
         * location permission or with no provider enabled.
         */
        @SuppressLint("MissingPermission")
        public Observable<Location> getSingleLocation(LocationRequest request) {
            return Observable.create(emitter -> {
                // Only PRIORITY_HIGH_ACCURACY puts GPS first; any other priority tries the network
                // provider first.
                boolean highAccuracy = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
                String[] providers = highAccuracy
                        ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                        : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
                // Records the first enabled provider that had no cached fix. Example: high
                // accuracy, GPS on with no fix, network on with one; the loop records GPS, moves
                // on and emits the network provider's cached fix.
                String enabled = null;
                for (String provider : providers) {
                    if (locationManager.isProviderEnabled(provider)) {
                        Location last = locationManager.getLastKnownLocation(provider);
                        if (last != null) {
                            emitter.onNext(last);
                            emitter.onComplete();
                            return;
                        }
                        if (enabled == null) {
                            enabled = provider;
                        }
                    }
                }
                if (enabled == null) {
                    emitter.onError(new IllegalStateException("No location provider is enabled."));
                    return;
                }
                LocationListener listener = fix -> {
                    emitter.onNext(fix);
                    emitter.onComplete();
                };
                // Without location permission, this call or getLastKnownLocation throws
                // SecurityException, which Observable.create routes to onError. setCancellable
                // removes the listener if the subscriber disposes before a fix arrives.
                locationManager.requestSingleUpdate(enabled, listener, Looper.getMainLooper());
                emitter.setCancellable(() -> locationManager.removeUpdates(listener));
            });
        }
    }
}
