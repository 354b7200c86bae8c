package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the AdMob SDK's initialisation status: no mediation adapters.
 */
public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
