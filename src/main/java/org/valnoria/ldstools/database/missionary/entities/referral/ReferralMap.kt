/*
 * Links a referral UUID to a missionary UUID; every field has a default, so it can be built empty
 * and filled in later.
 */
package org.valnoria.ldstools.database.missionary.entities.referral

import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

data class ReferralMap(

    var referralUuid: String = "",

    var missionaryUuid: String = "",

    var sourceType: SourceType = SourceType.REFERRAL,
    var unitNumber: Long = 0

)
