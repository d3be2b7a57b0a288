/*
 * Lists the sync roles, each with the string stored in preferences and a label string resource.
 */
package org.valnoria.ldstools.domain.sync

import org.valnoria.ldstools.R

enum class SyncRoleType(val prefsValue: String, val label: Int) {
    GENERAL_AUTHORITY("GENERAL_AUTHORITY", R.string.sync_general_authority),
    LEADER("LEADER", R.string.sync_leader),
    COUNCIL_MEMBER("COUNCIL_MEMBER", R.string.sync_council_member),
    GENERAL_MEMBER("GENERAL_MEMBER", R.string.sync_general_member),
    NO_ROLE("NO_PROXY_ROLE", R.string.sync_no_role);

    companion object {
        @JvmStatic
        fun findByPrefsValue(prefsValue: String): SyncRoleType {
            for (syncType in values()) {
                if (syncType.prefsValue == prefsValue) return syncType
            }
            return GENERAL_AUTHORITY
        }
    }
}
