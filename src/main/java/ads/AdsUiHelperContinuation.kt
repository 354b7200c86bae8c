package ads

import com.google.android.gms.internal.ads.jz0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsUiHelperContinuation {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Every value is read with !!, so any unset one throws NullPointerException before
            // initialize runs.
            val adsManager = jz0.c!!
            val context = jz0.e!!
            val adUnitId = jz0.f!!
            // The flag must be set as well, although it is not passed on.
            jz0.g!!
            adsManager.initialize(context, adUnitId)
        }
    }
}
