/*
 * Bundles what the drawer header shows about a person: unit, individual and household ids,
 * preferred name, an edit-contact flag, and a stream of photo Uris that may emit null.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class DisplayHeaderInfo(
    val unitNumber: UnitNumber,
    val individualUuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val preferredName: String,
    val photoUriFlow: Flow<Uri?>,
    val editContact: Boolean,
)
