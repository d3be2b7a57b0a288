package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs

class AuthenticationManager internal constructor(
    private val oauthPrefs: OauthPrefs,
) {
    /**
     * Does nothing when no account is current; otherwise clears only that account's user prefs.
     */
    suspend fun signOut() {
        oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            signOut(it)
        }
    }

    suspend fun signOut(churchAccountId: ChurchAccountId) {
        Logger.d { "oauth Sign out [$churchAccountId] requested" }

        oauthPrefs.clearAllUserPrefs(churchAccountId)
    }

    private suspend fun updateUserInfo(
        churchAccountId: ChurchAccountId,
        username: Username?,
        userInfoDto: UserInfoDto,
    ) {
        // Stores a rebuilt copy whose account id always comes from the churchAccountId argument,
        // not from the DTO, and whose null display name and email become empty strings.
        oauthPrefs.setJwtUserInfo(churchAccountId, username, UserInfoDto(
            churchAccountId.value,
            userInfoDto.churchCmisId,
            userInfoDto.churchCmisUuid,
            userInfoDto.displayName ?: "",
            userInfoDto.email ?: "",
        ))
    }

    /**
     * Reads only the first value the current-account flow emits, so the result reflects the
     * account at call time; when no account is current it returns a fixed message rather than
     * throwing.
     */
    suspend fun getUserInfo(): String {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            getUserInfo(it)
        } ?: "No users signed in"
    }

    suspend fun getUserInfo(churchAccountId: ChurchAccountId): String {
        val username = getUsername(churchAccountId)?.value
        val displayName = getUserDisplayName(churchAccountId)?.value
        val cmisId = getChurchCmisId(churchAccountId)?.value
        val cmisUuid = getChurchCmisUuid(churchAccountId)?.value
        val email = getUserEmail(churchAccountId)?.value
        return """
            Church AccountId: ${churchAccountId.value}
            Username: $username
            Display Name: $displayName
            Cmis Id: $cmisId
            Cmis Uuid: $cmisUuid
            Email Address: $email
        """.trimIndent() + "\n\n" + getTokenExpireInfo(churchAccountId)
    }

    /**
     * Returns an empty string when no account is current, so callers can append it
     * unconditionally.
     */
    suspend fun getTokenExpireInfo(): String = oauthPrefs.currentChurchAccountIdFlow.first()?.let {
        getTokenExpireInfo(it)
    } ?: ""
}
