/*
 * Suspend function object meant for a DataStore edit call. It copies a DtoUser's identity,
 * language, unit lists and access flags into MutablePreferences, derives an expanded-access flag,
 * and then has UserPreferenceDataSource set the initial unit numbers from the first home unit.
 * Because everything runs inside one edit transform, DataStore applies all of these keys together
 * or none of them.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

/**
 * Writes one DtoUser into a DataStore edit block; every null field is stored as an empty string,
 * 0L or false, so no key is left unset by this write.
 */
class SetUserInfoEdit(
    private val userInfo: DtoUser,
    private val source: UserPreferenceDataSource,
) : suspend (MutablePreferences) -> Unit {
    /**
     * Worked case for the derived flag: leaderParentUnits null, proxyUser null, proxyUnit false
     * and developer true still gives EXPANDED_ACCESS true, because any one condition is enough.
     */
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[Key.USERNAME] = userInfo.username ?: ""
        // Missing ids are stored as 0L, so readers see 0 for an unknown account or individual id.
        preferences[Key.ACCOUNT_ID] = userInfo.accountId ?: 0L
        preferences[Key.INDIVIDUAL_ID] = userInfo.individualId ?: 0L
        preferences[Key.UUID] = userInfo.uuid ?: ""
        preferences[Key.PREFERRED_NAME] = userInfo.preferredName ?: ""
        preferences[Key.PREFERRED_LANG] = userInfo.preferredLanguage ?: ""
        // Unit lists are stored as JSON text, for example [12, 34] becomes "[12,34]"; a null list
        // is stored as "[]".
        preferences[Key.HOME_UNITS] = source.json.encodeToString(ListSerializer(Long.serializer()), userInfo.homeUnits ?: emptyList())
        preferences[Key.PARENT_UNITS] = source.json.encodeToString(ListSerializer(Long.serializer()), userInfo.parentUnits ?: emptyList())
        preferences[Key.LEADER_PARENT_UNITS] = source.json.encodeToString(ListSerializer(Long.serializer()), userInfo.leaderParentUnits ?: emptyList())
        preferences[Key.DEVELOPER] = userInfo.developer ?: false
        preferences[Key.PROXY_USER] = userInfo.proxyUser ?: false
        preferences[Key.PROXY_UNIT] = userInfo.proxyUnit ?: false
        preferences[Key.PROXY_EDIT] = userInfo.proxyEdit ?: false
        // Derived only from the incoming user, so a stale stored flag is always overwritten; true
        // if any leader parent unit exists or any of the three flags is true.
        preferences[Key.EXPANDED_ACCESS] = !userInfo.leaderParentUnits.isNullOrEmpty() ||
                userInfo.proxyUser == true ||
                userInfo.proxyUnit == true ||
                userInfo.developer == true

        // Only the first home unit is used; a null or empty list gives 0L.
        val homeUnit = userInfo.homeUnits?.firstOrNull() ?: 0L
        // For example, homeUnits [5678, 91] passes 5678. The source receives the same
        // MutablePreferences, so anything it sets belongs to this edit.
        source.setInitialUnitNumbers(preferences, homeUnit)
    }
}
