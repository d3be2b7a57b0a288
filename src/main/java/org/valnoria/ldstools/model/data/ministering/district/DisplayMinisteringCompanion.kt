/*
 * Represents one companion in a ministering companionship as an ActionableItem, exposing contact
 * details and a map position typed as an individual.
 */
package org.valnoria.ldstools.model.data.ministering.district

import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.map.MapItemType

data class DisplayMinisteringCompanion(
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
) : ActionableItem {
    /**
     * Starts as null, and the private setter blocks writes from outside this class.
     */
    override var additionalInfo: CharSequence? = null
        private set
    /**
     * A null or blank individualPhone falls back to householdPhone, which may itself be null;
     * email uses the same rule.
     */
    override val phone = if (individualPhone.isNullOrBlank()) householdPhone else individualPhone
    override val email = if (individualEmail.isNullOrBlank()) householdEmail else individualEmail
    override val mapItemType = MapItemType.INDIVIDUAL
}
