/*
 * Holds one person's data for the birthday screens. It implements ActionableItem, which shares the
 * name, ids, coordinates and address. Birth data comes as a possibly partial date, a yearless
 * month-day and an age, each nullable.
 */
package org.valnoria.ldstools.ux.birthday

import java.time.MonthDay
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem

data class IndividualUiModel(
    override val displayName: String,
    override val individualUuid: String,
    override val householdUuid: String,
    val unitNumber: Long,
    val birthDate: PartialDate?,
    val birthDay: MonthDay?,
    val age: Int?,
    val thumbnail: Any?,
    override val lat: Double?,
    override val lng: Double?,
    override val address: String?,
    override val additionalInfo: CharSequence? = null,
) : ActionableItem {
    /**
     * Fixed for every instance and not a constructor parameter, so equals(), hashCode() and copy()
     * ignore it.
     */
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL
}
