/*
 * Carries one ministering companion as an ActionableItem: companionship, individual and household
 * UUIDs, a nullable id and unit, a ministering type, a name, and nullable address and coordinates.
 */
package org.valnoria.ldstools.repo.member.ministering

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.repo.member.ActionableItem

data class DisplayMinisteringCompanion(
    val companionshipUuid: String,
    override val individualUuid: String,
    override val householdUuid: String,
    val individualId: Long?,
    val unitNumber: Long?,
    val type: MinisteringType,
    override val displayName: String,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
) : ActionableItem {
    /**
     * Declared in the body, this and mapItemType are fixed for every instance and left out of the
     * generated equals, hashCode and copy.
     */
    override val additionalInfo: CharSequence? = null
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL
}
