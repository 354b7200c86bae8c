/*
 * Passes the flag, the given store and the birthday-icon key from PreferenceKeys to r41.d,
 * returning its result.
 */
package app.calendar.repo

import com.google.android.gms.internal.ads.r41

internal suspend fun AccountSettingsPreferencesRepositoryImpl.setEnableBirthdayIcon(preferencesStore: f4.a_2, enableToShow: Boolean) =
    r41.d(
        enableToShow,
        preferencesStore,
        PreferenceKeys.birthdayIconKey(context)
    )
