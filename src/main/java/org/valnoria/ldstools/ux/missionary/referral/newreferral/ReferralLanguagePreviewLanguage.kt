/*
 * Defines a function that accepts a DisplayLanguage.Language value, never reads it and returns
 * Unit.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.DisplayLanguage

private fun ReferralLanguagePreviewLanguage(language: DisplayLanguage.Language) {
}
