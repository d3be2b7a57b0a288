/*
 * Flat data class joining one member's identifiers with a single position and its unit and
 * organization.
 */
package org.valnoria.ldstools.model.data.position

import org.valnoria.ldstools.model.data.date.PartialDate

data class MemberWithCalling(
    val unitNumber: Long,
    val unitName: String,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: String,
    val displayName: String,
    val positionName: String,
    val activeDate: PartialDate?,
    val setApart: Boolean,
    val organizationName: String,
    val organizationUuid: String,
)
