/*
 * Declares the storage contract for OAuth tokens, their expirations and account details, kept per
 * church account id, plus one client-level token and expiration shared by all accounts. Reads are
 * exposed as Flows and writes as suspend setters taking nullable values. The default methods take
 * one snapshot of the relevant flows with first() and turn it into a SignInState. The no-argument
 * variants first resolve the current account id and report signed out when none is set.
 * getInstance lazily builds one OauthPrefsImpl and returns that same object on later calls.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.app.Application
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.dto.UserInfoDto

interface OauthPrefs {

    /**
     * An EXPIRED state maps to false here, exactly like signed out, so callers of the Boolean form
     * cannot tell an expired session from no session.
     */
    @Deprecated("Use getSignInState instead")
    suspend fun isSignedIn(): Boolean {
        // first() reads only the current value and stops collecting; a null current id
        // short-circuits to false.
        val churchAccountId = currentChurchAccountIdFlow.first() ?: return false
        return isSignedIn(churchAccountId)
    }

    @Deprecated("Use getSignInState instead")
    suspend fun isSignedIn(churchAccountId: ChurchAccountId): Boolean {
        return getSignInState(churchAccountId) == SignInState.SIGNED_IN
    }

    /**
     * Same as the account-specific overload, applied to whichever account is currently selected.
     */
    suspend fun getSignInState(): SignInState {
        val churchAccountId = currentChurchAccountIdFlow.first() ?: return SignInState.SIGNED_OUT
        return getSignInState(churchAccountId)
    }

    /**
     * All three stored values must be present, or the result is SIGNED_OUT. For example, with now
     * at 10:00, an inactivity expiration of 10:30 and a refresh expiration of 09:00, both values
     * exist and the token is non-blank, but the absolute expiration has passed, so the result is
     * EXPIRED.
     */
    suspend fun getSignInState(churchAccountId: ChurchAccountId): SignInState {
        val refreshToken = getRefreshTokenFlow(churchAccountId).first()?.value ?: return SignInState.SIGNED_OUT
        val refreshTokenExpiration = getRefreshTokenExpirationFlow(churchAccountId).first()?.value ?: return SignInState.SIGNED_OUT
        val inactivityRefreshTokenExpiration = getRefreshTokenInactiveExpirationFlow(churchAccountId).first()?.value ?: return SignInState.SIGNED_OUT
        // Read once so both expiration checks compare against the same instant.
        val now = OffsetDateTime.now()
        // A stored but blank token counts as signed out, not expired.
        return if (refreshToken.isBlank()) {
            SignInState.SIGNED_OUT
        } else if (now.isBefore(inactivityRefreshTokenExpiration) && now.isBefore(refreshTokenExpiration)) {
            SignInState.SIGNED_IN
        } else {
            SignInState.EXPIRED
        }
    }

    val churchAccountIdsFlow: Flow<List<ChurchAccountId>?>
    fun getDisplayNameFlow(churchAccountId: ChurchAccountId): Flow<AccountDisplayName?>

    val currentChurchAccountIdFlow: Flow<ChurchAccountId?>

    val clientTokenFlow: Flow<ClientToken?>

    val clientTokenExpirationFlow: Flow<ClientTokenExpiration?>

    /**
     * Bundles the per-account token fields into one value for callers that need them together.
     */
    fun getUserOauthDataFlow(churchAccountId: ChurchAccountId): Flow<UserOauthData>

    fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<AccessToken?>

    fun getAccessTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<AccessTokenExpiration?>

    fun getIdTokenFlow(churchAccountId: ChurchAccountId): Flow<IdToken?>

    fun getIdTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<IdTokenExpiration?>

    fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<RefreshToken?>

    fun getRefreshTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenExpiration?>

    fun getRefreshTokenInactiveExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenInactiveExpiration?>

    fun getChurchCmisCmisUuidFlow(churchAccountId: ChurchAccountId): Flow<ChurchCmisUuid?>

    fun getChurchCmisIdFlow(churchAccountId: ChurchAccountId): Flow<ChurchCmisId?>

    fun getUserEmailFlow(churchAccountId: ChurchAccountId): Flow<AccountUserEmail?>

    fun getUsernameFlow(churchAccountId: ChurchAccountId): Flow<Username?>

    /**
     * Client-level counterpart of the per-account data; its fields mirror clientTokenFlow and
     * clientTokenExpirationFlow.
     */
    val clientOauthDataFlow: Flow<ClientOauthData>

    suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId)

    suspend fun churchAccountIdExists(churchAccountId: ChurchAccountId): Boolean

    suspend fun removeChurchAccountId(churchAccountId: ChurchAccountId)

    suspend fun setAccessToken(churchAccountId: ChurchAccountId, value: AccessToken?)

    suspend fun setAccessTokenExpiration(churchAccountId: ChurchAccountId, value: AccessTokenExpiration?)

    suspend fun setIdToken(churchAccountId: ChurchAccountId, value: IdToken?)

    suspend fun setIdTokenExpiration(churchAccountId: ChurchAccountId, value: IdTokenExpiration?)

    suspend fun setRefreshToken(churchAccountId: ChurchAccountId, value: RefreshToken?)

    suspend fun setRefreshTokenExpiration(churchAccountId: ChurchAccountId, value: RefreshTokenExpiration?)

    suspend fun setRefreshTokenInactiveExpiration(churchAccountId: ChurchAccountId, value: RefreshTokenInactiveExpiration?)

    suspend fun addChurchAccountId(churchAccountId: ChurchAccountId)

    suspend fun setJwtUserInfo(churchAccountId: ChurchAccountId, username: String?, userInfo: UserInfoDto)

    suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId)

    suspend fun clearAllClientPrefs()

    suspend fun logData()

    suspend fun setClientToken(value: ClientToken?)

    suspend fun setClientTokenExpiration(value: ClientTokenExpiration?)

    companion object {
        private var INSTANCE: OauthPrefs? = null

        private const val OAUTH_LOCK = "OAUTH_LOCK"

        // The lock guards both the null check and the creation, so concurrent first calls build
        // only one instance.
        fun getInstance(application: Application): OauthPrefs = synchronized(OAUTH_LOCK) {
            // The application passed on later calls is ignored once an instance exists.
            INSTANCE ?: OauthPrefsImpl(application).also { INSTANCE = it }
        }
    }
}
