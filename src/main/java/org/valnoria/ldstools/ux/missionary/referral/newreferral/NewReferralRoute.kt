/*
 * Route string for the first referral step, used as the start destination of NewReferralSubGraph.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

internal object NewReferralRoute : SimpleNavFragmentRoute("missionary/referral/new")
