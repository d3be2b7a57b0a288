/*
 * Declares a single navigation route at path missionary/referral/language.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object SelectLanguageRoute : SimpleNavFragmentRoute("missionary/referral/language")
