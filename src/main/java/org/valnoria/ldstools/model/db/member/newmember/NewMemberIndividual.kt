/*
 * Display row built by the NewMemberDao queries and exposed as an ActionableItem of the individual
 * map type. It carries unit, person, contact and membership fields. Two comparison methods tell
 * whether two rows are the same person and whether the displayed text changed.
 */
package org.valnoria.ldstools.model.db.member.newmember

import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.model.data.position.UnitPosition

data class NewMemberIndividual(
    val unitNumber: Long,
    val unitName: String,

    override val individualUuid: String,
    override val householdUuid: String,

    val individualId: Long,
    override val displayName: String,
    val birthDate: PartialDate?,
    val sex: Sex,

    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,

    override val phone: String?,
    override val email: String?,

    val status: String,
    val confirmationDate: PartialDate?,

    ) : ActionableItem {
    override var additionalInfo: CharSequence? = null
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

    /**
     * Set from the query's callingsList column after construction. Because it is outside the
     * constructor, data class equals, hashCode and copy ignore it.
     */
    var callingsList: List<UnitPosition> = listOf()

    fun areItemsTheSame(newItem: NewMemberIndividual) =
        individualUuid == newItem.individualUuid && householdUuid == newItem.householdUuid

    /**
     * Only displayName and additionalInfo are compared, so a change in phone, address or status
     * alone counts as unchanged.
     */
    fun areContentsTheSame(newItem: NewMemberIndividual) =
        displayName == newItem.displayName &&
                additionalInfo == newItem.additionalInfo
}
