/*
 * Holds one individual's row for a quarterly report entry and exposes it as an ActionableItem,
 * with the item type fixed to individual and no additional info.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

data class QuarterlyReportEntryIndividualUiModel(
    val uuid: String,
    val unitNumber: Long,
    override val displayName: String,
    val actual: Boolean?,
    val thumbnail: ProfileImageRequestBuilder?,
    override val householdUuid: String,
    override val lat: Double?,
    override val lng: Double?,
    override val address: String?,
) : ActionableItem {
    override val mapItemType = MapItemType.INDIVIDUAL
    /**
     * The individual id is the same value as uuid.
     */
    override val individualUuid = uuid
    override val additionalInfo: CharSequence? = null
}
