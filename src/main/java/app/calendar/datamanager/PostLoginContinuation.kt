/*
 * Finishes a successful login by storing the token and profile, then starting the follow-up work
 * that depends on a signed-in user.
 */
package app.calendar.datamanager

import ads.AdsDecision
import com.google.android.gms.internal.ads.e1_2
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import kotlinx.coroutines.coroutineScope

internal suspend fun postLoginBlock(
    loginResponse: LoginApiResponse,
    dataManager: DataManagerImpl,
    isEmailLogin: Boolean,
) {
    // Suspends until the whole follow-up, including awaitDefaultResponse,
    // finishes.
    coroutineScope {
        handleLoginSuccess(loginResponse, dataManager, isEmailLogin)
    }
}

private suspend fun handleLoginSuccess(
    loginResponse: LoginApiResponse,
    dataManager: DataManagerImpl,
    isEmailLogin: Boolean,
) {
    // When the response carries an error or no data, nothing here runs and the function returns
    // without signalling failure.
    if (loginResponse.hasError().not() && loginResponse.hasData()) {
        val userToken: String = (loginResponse.data as UserProfile).token
        // The token goes to preferences, the API header and the required request body before later
        // steps, so requests made afterwards carry it.
        dataManager.prefsHelper.saveToken(userToken)
        dataManager.apiService.getApiHeader().setApiToken(userToken)
        dataManager.apiService.getRequestProvider().getRequiredRequestBody().setToken(userToken)
        // The saved profile records how the user signed in: email login gives EMAIL_PASSWORD,
        // anything else GOOGLE_SIGN_IN.
        val updatedProfile: UserProfile = (loginResponse.data as UserProfile).copy(
            loginMethod = if (isEmailLogin) "EMAIL_PASSWORD" else "GOOGLE_SIGN_IN",
        )
        dataManager.saveUserProfile(userProfile = updatedProfile)
        UploadPushNotificationTokenWorker.Companion.enqueue(dataManager.context)
        // The profile's showAds flag decides ads, YES or NO.
        dataManager.adsRepository.decide(
            if (updatedProfile.showAds) AdsDecision.YES else AdsDecision.NO,
        )
        e1_2.o(
            dataManager.context,
            "User Auth",
            "User Logged In",
        )
        e1_2.q(dataManager.context, "Yes")
        dataManager.initialiseDatabase()
        dataManager.observeCalendarAccounts()
        awaitDefaultResponse(dataManager = dataManager)
    }
}
