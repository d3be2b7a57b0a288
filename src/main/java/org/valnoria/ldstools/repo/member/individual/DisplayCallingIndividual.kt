/*
 * Represents a member holding a calling, exposed as an ActionableItem of the individual map type.
 * The uuid doubles as the individual uuid and additionalInfo is always null. The outOfUnit and
 * proxy flags are taken as given.
 */
package org.valnoria.ldstools.repo.member.individual

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem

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
    val positionUuid: String,
    val outOfUnit: Boolean,
    val proxy: Boolean,
) : ActionableItem {
    override val individualUuid: String = uuid
    override val additionalInfo: CharSequence? = null
    override val mapItemType = MapItemType.INDIVIDUAL
}
