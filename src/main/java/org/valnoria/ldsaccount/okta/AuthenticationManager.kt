package org.valnoria.ldsaccount.okta

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.network.NetworkUtil

class AuthenticationManager(
    private val context: Application,
    private val oauthConfiguration: OauthConfiguration,
    private val networkUtil: NetworkUtil = NetworkUtil(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
    private val wellKnowns: OauthWellKnowns = OauthWellKnowns(context, networkUtil),
    private val oauthPrefs: OauthPrefs = OauthPrefs.getInstance(context),
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(),
) {
    companion object {
        val CHARSET = LdsStandardCharset.UTF_8.name()
        /**
         * The charset is fixed to UTF-8, so JSON request bodies and Accept-Charset stay in
         * agreement.
         */
        val MEDIA_TYPE_JSON = "application/json;charset=$CHARSET".toMediaType()

        const val USER_AGENT_HEADER = "User-Agent"
        const val ACCEPT_CHARSET = "Accept-Charset"

        const val AUTHN_ENDPOINT = "/api/v1/authn"
        const val AUTHN_VERIFY_FACTOR_ENDPOINT = "/api/v1/authn/factors"

        /**
         * These values fall outside the standard HTTP status range and are not sent by a server
         * as-is. They give callers distinct non-standard codes for each auth failure, so none of
         * them can clash with a real response code.
         */
        const val HTTP_NOT_AUTHENTICATED = 480
        const val HTTP_CLIENT_NOT_AUTHENTICATED = 481
        const val HTTP_EXPIRED_TOKEN = 482
        const val HTTP_NO_AUTH_TOKEN = 483
        const val HTTP_TOKEN_REFRESH_FAILED = 484

        /**
         * Seconds value. No method in this class reads it, so each validity check compares against
         * the raw stored expiration with no margin.
         */
        private const val EXPIRATION_OFFSET = 300L
    }

    /**
     * Held only in memory, so it is lost when the process dies; it is never written to prefs.
     */
    private var lastSigninUsername: String? = null

    //region ---- Church Account Id ----

    fun currentChurchAccountIdFlow(): Flow<ChurchAccountId?> = oauthPrefs.currentChurchAccountIdFlow

    fun churchAccountIdsFlow(): Flow<List<ChurchAccountId>> = oauthPrefs.churchAccountIdsFlow

    suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId) {
        oauthPrefs.setCurrentChurchAccountId(churchAccountId)
    }

    //endregion

    //region ---- Username ----

    suspend fun getCurrentUsername(): Username? {
        // No selected account means no username, even if accounts are stored. The lookup never
        // falls back to the first stored id.
        val churchAccountId = oauthPrefs.currentChurchAccountIdFlow.firstOrNull() ?: return null
        return getUsername(churchAccountId)
    }

    suspend fun getUsername(churchAccountId: ChurchAccountId): Username? =
        oauthPrefs.getUsernameFlow(churchAccountId).first()

    //endregion

    //region ---- Validate Token ----

    suspend fun isAccessTokenValid(churchAccountId: ChurchAccountId): Boolean {
        // Token validity reads only the first stored expiration; a missing token or a missing
        // expiration counts as invalid rather than throwing. The check is strict, so a token
        // expiring exactly now is already invalid.
        val expiration = oauthPrefs.getAccessTokenExpirationFlow(churchAccountId).first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    suspend fun isIdTokenValid(churchAccountId: ChurchAccountId): Boolean {
        val expiration = oauthPrefs.getIdTokenExpirationFlow(churchAccountId).first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    suspend fun isClientTokenValid(): Boolean {
        val expiration = oauthPrefs.clientTokenExpirationFlow.first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    suspend fun isRefreshTokenValid(churchAccountId: ChurchAccountId): Boolean {
        val expiration = oauthPrefs.getRefreshTokenExpirationFlow(churchAccountId).first()?.value ?: return false
        return OffsetDateTime.now().isBefore(expiration)
    }

    //endregion

}
