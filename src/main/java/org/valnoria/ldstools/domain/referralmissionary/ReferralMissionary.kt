/*
 * Concrete row type for REFERRAL_MISSIONARY; its fields and binding live in
 * ReferralMissionaryBaseRecord.
 */
package org.valnoria.ldstools.domain.referralmissionary

public class ReferralMissionary : ReferralMissionaryBaseRecord()
