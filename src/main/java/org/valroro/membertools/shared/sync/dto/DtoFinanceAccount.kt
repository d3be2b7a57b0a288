package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * A unit's finance account with its categories, permissions, payment methods and position groups.
 */
@Serializable
data class DtoFinanceAccount(
    val id: Long? = null,
    val unitNumber: Long? = null,
    val name: String? = null,
    val currencyIso: String? = null,
    val countryIso: String? = null,
    val advancements: Boolean? = null,
    val maxTaxPercent: Int? = null,
    val printsChecks: Boolean? = null,
    val categories: List<DtoCategory>? = null,
    val permissions: List<String>? = null,
    val paymentMethods: List<DtoPaymentMethod>? = null,
    val positionGroups: List<DtoPositionGroup>? = null,
) {
    // An account without a unit number yields no SyncData
    internal fun mapToSyncData(): SyncData? =
        unitNumber?.let { SyncData(FeatureType.FINANCES_ACCOUNTS, it) }
}
