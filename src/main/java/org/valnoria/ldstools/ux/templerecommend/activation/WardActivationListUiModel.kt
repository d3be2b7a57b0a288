/*
 * Defines the two kinds of row in the ward activation list as a closed set, so code handling a row
 * can cover every case. Each row carries its own adapterId string.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

sealed interface WardActivationListUiModel {
    data class Header(val text: String, val adapterId: String) : WardActivationListUiModel

    /**
     * An entry holds one member's identifiers, names, sex and age, which may be null, plus a flow
     * of photo URIs whose values may also be null.
     */
    data class Entry(
        val individualUuid: IndividualUuid,
        val householdUuid: HouseholdUuid,
        val unitNumber: UnitNumber,
        val displayName: String,
        val familyName: String,
        val adapterId: String,
        val photoUriFlow: Flow<Uri?>,
        val sex: Sex,
        val age: Int?,
    ) : WardActivationListUiModel
}
