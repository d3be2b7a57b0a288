/*
 * One referral as returned by MissionaryReferralService.referrals, carrying nested local and
 * mission info.
 */
package org.valnoria.ldstools.webservice.missionary.referral

import org.joda.time.DateTime

class DtoReferral {

    var personGuid: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var referralStatusName: String? = null
    var missionName: String? = null
    var orgId: Long? = null
    var note: String? = null
    /**
     * These DateTime fields carry no adapter, so reading them depends on how the Gson instance is
     * configured.
     */
    var referralAssignedDate: DateTime? = null
    var statusDate: DateTime? = null
    var localInfo: DtoLocalInfo? = null
    var missionInfo: DtoMissionInfo? = null

}
