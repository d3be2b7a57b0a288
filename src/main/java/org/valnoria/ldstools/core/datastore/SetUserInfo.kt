/*
 * Copies a synced user record into a mutable preferences snapshot. Null fields become empty
 * strings, zero, empty lists or false, so every written key ends up with a value. The three unit
 * lists are stored as JSON arrays of Longs using the data source's json instance. An
 * expanded-access flag is derived from these fields. Four unit-number selections are filled from
 * the first home unit only while they still hold the default.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.ldstools.core.data.unit.orDefault
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

internal fun MutablePreferences.setUserInfo(userInfo: DtoUser, source: UserPreferenceDataSource) {
    set(Key.USERNAME, userInfo.username ?: "")
    set(Key.ACCOUNT_ID, userInfo.accountId ?: 0L)
    set(Key.INDIVIDUAL_ID, userInfo.individualId ?: 0L)
    set(Key.UUID, userInfo.uuid ?: "")
    set(Key.PREFERRED_NAME, userInfo.preferredName ?: "")
    set(Key.PREFERRED_LANG, userInfo.preferredLanguage ?: "")
    set(
        Key.HOME_UNITS,
        source.json.encodeToString(ListSerializer(Long.serializer()), userInfo.homeUnits ?: emptyList())
    )
    set(
        Key.PARENT_UNITS,
        source.json.encodeToString(ListSerializer(Long.serializer()), userInfo.parentUnits ?: emptyList())
    )
    set(
        Key.LEADER_PARENT_UNITS,
        source.json.encodeToString(
            ListSerializer(Long.serializer()),
            userInfo.leaderParentUnits ?: emptyList()
        )
    )
    set(Key.DEVELOPER, userInfo.developer == true)
    set(Key.PROXY_USER, userInfo.proxyUser == true)
    set(Key.PROXY_UNIT, userInfo.proxyUnit == true)
    set(Key.PROXY_EDIT, userInfo.proxyEdit == true)
    //If there are leader-parent units, or the user is proxy-access or developer, give the user expanded access.
    set(
        Key.EXPANDED_ACCESS,
        !(userInfo.leaderParentUnits.isNullOrEmpty() && (userInfo.proxyUser != true) && (userInfo.proxyUnit != true) && (userInfo.developer != true))
    )
    // Picks the fallback unit from the first home unit. For example, homeUnits [123, 456] gives
    // 123, while a null or empty list is left to orDefault.
    val defaultUnitNumber = userInfo.homeUnits?.firstOrNull()?.let { UnitNumber(it) }.orDefault()
    with(source) {
        // with(source) brings getCurrentUnitNumber into scope. A unit chosen earlier is kept, and
        // only a selection still at the default is overwritten.
        if (getCurrentUnitNumber(Key.CURRENT_UNIT_NUMBER) == UnitNumberConstant.DEFAULT) {
            set(Key.CURRENT_UNIT_NUMBER, defaultUnitNumber.value)
        }
        // When the directory number is replaced, its unit type is also set, so the number and type
        // change together.
        if (getCurrentUnitNumber(Key.DIRECTORY_UNIT_NUMBER) == UnitNumberConstant.DEFAULT) {
            set(Key.DIRECTORY_UNIT_NUMBER, defaultUnitNumber.value)
            set(Key.DIRECTORY_UNIT_TYPE, "ECCLESIASTICAL")
        }
        if (getCurrentUnitNumber(Key.CURRENT_REPORT_UNIT_NUMBER) == UnitNumberConstant.DEFAULT) {
            set(Key.CURRENT_REPORT_UNIT_NUMBER, defaultUnitNumber.value)
        }
        if (getCurrentUnitNumber(Key.CURRENT_MISSIONARY_UNIT_NUMBER) == UnitNumberConstant.DEFAULT) {
            set(Key.CURRENT_MISSIONARY_UNIT_NUMBER, defaultUnitNumber.value)
        }
    }
}
