/*
 * Models one companion in a companionship as an ActionableItem, which gives it a display name, an
 * address and coordinates, along with separate individual and household phone and email.
 */
package org.valnoria.ldstools.ux.ministering.district

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem

data class MinisteringCompanion(
    val companionshipUuid: String,
    override val individualUuid: String,
    override val householdUuid: String,
    val individualId: Long?,
    val unitNumber: Long?,
    override val displayName: String,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    val individualPhone: String?,
    val individualEmail: String?,
    val householdPhone: String?,
    val householdEmail: String?,
    val editInterviews: Boolean,
    val thumbnail: Any?,
) : ActionableItem {
    /**
     * A companion never shows additional info.
     */
    override val additionalInfo: CharSequence? = null
    /**
     * Every companion reports the INDIVIDUAL map item type.
     */
    override val mapItemType = MapItemType.INDIVIDUAL
}
