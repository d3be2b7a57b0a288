/*
 * Route string for the referral contact-info step, which NewReferralSubGraph maps to
 * ReferralContactFragment.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

internal object AddContactInfoRoute : SimpleNavFragmentRoute("missionary/referral/contactInfo")
