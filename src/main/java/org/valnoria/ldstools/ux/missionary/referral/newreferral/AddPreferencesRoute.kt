/*
 * Route string for the referral preferences step, which NewReferralSubGraph maps to
 * ReferralPreferencesFragment.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

internal object AddPreferencesRoute : SimpleNavFragmentRoute("missionary/referral/preferences")
