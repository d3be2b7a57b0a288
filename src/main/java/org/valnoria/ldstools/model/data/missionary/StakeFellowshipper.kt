package org.valnoria.ldstools.model.data.missionary

/**
 * A fellowshipper of a progress record who is a member of the stake, as the fellowshipper query
 * returns it.
 */
data class StakeFellowshipper(
    val individualUuid: String?,
    val householdUuid: String?,
    val displayName: String?,
    val unitName: String?,
    val unitNumber: Long,
    val individualId: Long,
)
