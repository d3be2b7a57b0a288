/*
 * Represents an individual holding a calling as an ActionableItem. Phone and email are taken as
 * given, with no household fallback.
 */
package org.valnoria.ldstools.model.data.individual

import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.map.MapItemType

data class DisplayCallingIndividual(
    val unitNumber: Long,
    val uuid: String,
    override val householdUuid: String,
    val individualId: Long,
    val preferredName: String,
    override val displayName: String,
    val calling: String,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    override val phone: String?,
    override val email: String?
) : ActionableItem {

    override val individualUuid: String = uuid

    /**
     * Always null and read-only here, unlike the mutable field on BirthdayIndividual.
     */
    override val additionalInfo: CharSequence? = null

    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL
}
