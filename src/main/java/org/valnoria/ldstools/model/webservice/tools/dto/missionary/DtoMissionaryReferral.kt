/*
 * Carries one referral: the person's names, the mission and companionship it went to, and its
 * status with offset-aware timestamps.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.missionary

import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.missionary.ReferralStatus
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit

/**
 * Every property is nullable and defaults to null, so a partially filled record is allowed.
 */
data class DtoMissionaryReferral(
    var companionship: DtoCompanionship? = null,
    var familyName: String? = null,
    var givenName: String? = null,
    var mission: DtoUnit? = null,
    var referralAssignedDate: OffsetDateTime? = null,
    var status: ReferralStatus? = null,
    var statusDate: OffsetDateTime? = null,
    var unitNumber: Long? = null,
    var uuid: String? = null
)
