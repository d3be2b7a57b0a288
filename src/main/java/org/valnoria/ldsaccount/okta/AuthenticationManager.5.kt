package org.valnoria.ldsaccount.okta

import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs

// Suspending lookups that read the current church account and, for it or a given account id, the
// display name, user email, CMIS id and CMIS UUID from the stored OAuth preferences.
class AuthenticationManager(
    private val oauthPrefs: OauthPrefs
) {
    suspend fun getCurrentChurchAccountId(): ChurchAccountId? {
        // first() takes only the value present now and stops collecting, so callers get a
        // snapshot, not later changes.
        return oauthPrefs.currentChurchAccountIdFlow.first()
    }

    suspend fun getUserDisplayName(): AccountDisplayName? {
        // Reads the current account id once, then that account's stored value; returns null
        // without querying when no account is current. The two reads are separate, so a switch in
        // between is not caught.
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getDisplayNameFlow(churchAccountId = it).first()
        }
    }

    /**
     * Overloads taking churchAccountId skip the current-account lookup and can read any stored
     * account, not just the signed-in one.
     */
    suspend fun getUserDisplayName(churchAccountId: ChurchAccountId): AccountDisplayName? {
        return oauthPrefs.getDisplayNameFlow(churchAccountId = churchAccountId).first()
    }

    suspend fun getUserEmail(): AccountUserEmail? {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getUserEmailFlow(churchAccountId = it).first()
        }
    }

    suspend fun getUserEmail(churchAccountId: ChurchAccountId): AccountUserEmail? {
        return oauthPrefs.getUserEmailFlow(churchAccountId = churchAccountId).first()
    }

    suspend fun getChurchCmisId(): ChurchCmisId? {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getChurchCmisIdFlow(churchAccountId = it).first()
        }
    }

    suspend fun getChurchCmisId(churchAccountId: ChurchAccountId): ChurchCmisId? {
        return oauthPrefs.getChurchCmisIdFlow(churchAccountId = churchAccountId).first()
    }

    /**
     * There is no overload for a given account id, unlike the other lookups.
     */
    suspend fun getChurchCmisUuid(): ChurchCmisUuid? {
        return oauthPrefs.currentChurchAccountIdFlow.first()?.let {
            oauthPrefs.getChurchCmisCmisUuidFlow(churchAccountId = it).first()
        }
    }
}
