/*
 * Holds one link between a referral and a missionary, tagged with its source type and unit number.
 */
package org.valnoria.ldstools.model.db.missionary.referralmap

import org.valnoria.ldstools.model.data.missionary.SourceType

data class ReferralMap(
    var referralUuid: String = "",
    var missionaryUuid: String = "",
    var sourceType: SourceType = SourceType.REFERRAL,
    var unitNumber: Long = 0,
)
