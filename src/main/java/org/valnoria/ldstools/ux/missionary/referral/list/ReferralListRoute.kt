/*
 * Names the referral list destination with the "referral/list" route path.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object ReferralListRoute : SimpleNavFragmentRoute("referral/list")
