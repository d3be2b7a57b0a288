/*
 * Describes one person's temple recommend status as a list row that an AdapterItem-based adapter
 * can diff. Identity rests on uuid and householdUuid, while the displayed fields decide content
 * equality, and the visibility helpers hide empty text views.
 */
package org.valnoria.ldstools.model.component

import androidx.annotation.StringRes
import java.time.YearMonth

import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.temple.TempleRecommendDetailStatus

data class IndividualTempleRecommendStatusView(
    val uuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val unitName: String?,
    val name: CharSequence,
    val expirationDate: YearMonth?,
    val status: TempleRecommendStatus?,
    val statusDetail: TempleRecommendDetailStatus,
    val expireDateDisplayText: CharSequence?,
    val statusDisplayText: CharSequence?,
    @param:StringRes val recommendTypeTextId: Int,
) : AdapterItem {

    /**
     * Both uuid and householdUuid must match, so the same uuid under another household counts as a
     * different row.
     */
    override fun areItemsTheSame(newItem: Any?) = newItem is IndividualTempleRecommendStatusView &&
            uuid == newItem.uuid &&
            householdUuid == newItem.householdUuid

    /**
     * The ids and unitNumber are left out, so a change only in them does not redraw the row.
     */
    override fun areContentsTheSame(newItem: Any?) = newItem is IndividualTempleRecommendStatusView &&
            name == newItem.name &&
            unitName == newItem.unitName &&
            expirationDate == newItem.expirationDate &&
            status == newItem.status &&
            statusDetail == newItem.statusDetail &&
            expireDateDisplayText == newItem.expireDateDisplayText &&
            statusDisplayText == newItem.statusDisplayText &&
            recommendTypeTextId == newItem.recommendTypeTextId

    fun isStatusDisplayTextVisible(): Boolean = !statusDisplayText.isNullOrBlank()
    fun isUnitVisible(): Boolean = !unitName.isNullOrBlank()
    fun isExpirationDateDisplayTextVisible(): Boolean = !expireDateDisplayText.isNullOrBlank()
    /**
     * Zero is never a valid Android resource id, so it marks that no type text is set.
     */
    fun isTypeVisible() = recommendTypeTextId != 0
}
