/*
 * Remote account API covering login and session handling, profile and settings, email
 * verification, passwords, referral codes, account deletion, and syncing notes together with
 * birthdays. Most calls take a request model and return a star-projected ApiResponse. The note,
 * session and token calls return typed results instead. Apart from getApiHeader and
 * getRequestBody, every call is suspend and needs a coroutine.
 */
package network

import android.location.Location

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiHeader
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.RequestAccountDeletionRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.SendVerificationEmailRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.VerifyEmailPinRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.emailverification.VerifyUserEmailRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.MyApiException
import com.velrobex.yunocalendar.revamp.data.remote.model.login.EmailPasswordLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.ThirdPartyLoginRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.logout.LogoutRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.note.GetUserAccountNoteAndBirthdayApiResponseData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteAndBirthdayApiResponseData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.password.RequestResetPasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.password.ResetPasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.password.UpdatePasswordRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.referral.ApplyReferralCodeRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.register.RegisterRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.GetAccountSettingsRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.settings.StoreAccountSettingsRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.UpdateUserProfileRequest

import java.io.IOException

interface AccountApi {
    /**
     * Plain accessors, not suspend, so they can be called outside a coroutine.
     */
    fun getApiHeader(): ApiHeader
    fun getRequestBody(): ApiRequestBody
    suspend fun isLoggedIn(): Boolean

    @Throws(IOException::class, AuthorisationException::class)
    suspend fun updateLocation(location: Location)

    suspend fun getAccountSettings(getAccountSettingsRequest: GetAccountSettingsRequest): GetAccountSettingsApiResponse
    /**
     * ApiResponse<*> is star-projected, so callers must cast its payload to the type they expect.
     */
    suspend fun storeAccountSettings(accountSettingsRequest: StoreAccountSettingsRequest): ApiResponse<*>
    suspend fun updateUserProfile(updateUserProfileApiRequest: UpdateUserProfileRequest): ApiResponse<*>
    suspend fun getUserProfile(getUserProfileApiRequest: GetUserProfileRequest): ApiResponse<*>

    /**
     * Takes a year range and a time zone id. The typed response carries notes and birthdays
     * together.
     */
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun getUserAccountNoteAndBirthday(
        lowerLimitYear: Long,
        upperLimitYear: Long,
        currentTimeZoneId: String,
        requestSeq: Long
    ): ApiResponse<GetUserAccountNoteAndBirthdayApiResponseData>

    /**
     * Save and update share one signature and result type, and both add ServerConnectionException
     * to the declared failures.
     */
    @Throws(
        IOException::class,
        AuthorisationException::class,
        MyApiException::class,
        ServerConnectionException::class
    )
    suspend fun saveNoteAndBirthday(
        noteData: SetUserAccountNoteApiRequestData,
        birthdayData: SetBirthdayApiRequestData,
        currentTimeZoneId: String,
        requestSeq: Long,
    ): ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData>

    @Throws(
        IOException::class,
        AuthorisationException::class,
        MyApiException::class,
        ServerConnectionException::class
    )
    suspend fun updateNoteAndBirthday(
        noteData: SetUserAccountNoteApiRequestData,
        birthdayData: SetBirthdayApiRequestData,
        currentTimeZoneId: String,
        requestSeq: Long,
    ): ApiResponse<SetUserAccountNoteAndBirthdayApiResponseData>

    suspend fun sendVerificationEmail(request: SendVerificationEmailRequest): ApiResponse<*>

    /**
     * Returns a bare Boolean, so it carries no error details; failures surface only as thrown
     * exceptions.
     */
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun isEmailVerified(userId: Int, email: String): Boolean

    suspend fun verifyEmailPin(verifyEmailPinRequest: VerifyEmailPinRequest): ApiResponse<*>

    /**
     * Password reset is split over two calls, requestPasswordReset then resetPassword, each with
     * its own request type.
     */
    suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequest): ApiResponse<*>
    suspend fun requestPasswordReset(requestResetPasswordRequest: RequestResetPasswordRequest): ApiResponse<*>
    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): ApiResponse<*>

    suspend fun register(registerRequest: RegisterRequest): ApiResponse<*>
    suspend fun loginWithEmail(emailLoginApiRequest: EmailPasswordLoginRequest): ApiResponse<*>
    suspend fun loginWithThirdParty(thirdPartyLoginRequest: ThirdPartyLoginRequest): ApiResponse<*>
    suspend fun logout(logoutRequest: LogoutRequest): ApiResponse<*>

    suspend fun verifyUserEmail(request: VerifyUserEmailRequest): ApiResponse<*>
    suspend fun applyReferralCode(request: ApplyReferralCodeRequest): ApiResponse<*>

    /**
     * Account deletion is likewise split over two calls with separate request types.
     */
    suspend fun requestAccountDeletion(accountDeletionRequest: RequestAccountDeletionRequest): ApiResponse<*>
    suspend fun deleteAccount(accountDeletionRequest: DeleteAccountRequest): ApiResponse<*>

    /**
     * The userId here is a String, as in fetchSession, but it is an Int in isEmailVerified and
     * fetchAuthToken.
     */
    @Throws(IOException::class, AuthorisationException::class)
    suspend fun fetchUserInfo(userId: String): ApiResponse<*>

    /**
     * Returns a Pair, so its String and Long are known only by position.
     */
    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun fetchSession(userId: String, refreshToken: String): Pair<String, Long>

    @Throws(IOException::class, AuthorisationException::class, MyApiException::class)
    suspend fun fetchAuthToken(userId: Int, refreshToken: String): String
}
