/*
 * Callback reporting whether an ad load succeeded or failed.
 */
package ads

interface AdsLoadListener {
    fun onAdLoaded()
    fun onAdFailed()
}
