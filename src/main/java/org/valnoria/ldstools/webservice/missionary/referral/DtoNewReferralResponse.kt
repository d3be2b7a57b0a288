/*
 * Body returned after creating a referral. Its personGuid is the value that deleteReferral takes.
 */
package org.valnoria.ldstools.webservice.missionary.referral

class DtoNewReferralResponse {

    var personGuid: String? = null

}
