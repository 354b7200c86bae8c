/*
 * Contract for an ad provider. It covers initialisation with an ad unit id, a suspend check that
 * turns an AdsDecision into a yes or no, showing interstitial and rewarded ads, and loading a
 * banner into a container. It also covers refreshing that banner and lifecycle teardown. Settings
 * come from getAdsConfig and stored state from getRepository.
 */
package ads

import adsconfig.AdsConfig
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity

interface AdsManager<T, U> {
    fun getRepository(): AdsRepository
    fun getAdsConfig(): AdsConfig

    fun initialize(context: Context, adUnitId: String)

    /**
     * Takes a three-valued AdsDecision, which may be DUNNO, and must return a plain Boolean. It is
     * suspend, so callers need a coroutine.
     */
    suspend fun shouldShowAds(
        showAdsDecision: AdsDecision,
        fragmentActivity: FragmentActivity,
        key: Boolean
    ): Boolean

    fun showInterstitial(activity: Activity, adUnitId: String, key: Boolean)
    /**
     * Unlike showInterstitial, the outcome is reported through the listener's onShown and
     * onDismissed.
     */
    fun showRewarded(activity: Activity, adUnitId: String, listener: AdsActionListener)

    fun loadAd(activity: FragmentActivity, container: FrameLayout, adUnitId: String, key: Boolean)
    fun refresh()
    fun onDestroy()
    fun attachLifecycle(activity: AppCompatActivity)
    fun createBannerView(activity: BaseAdsComposeActivity<*,*>): View
    val isLoaded: Boolean
}
