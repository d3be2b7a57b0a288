/*
 * Holds the language, unit type and missionary type chosen for a referral; each is nullable, so
 * any may be unset.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.model.data.missionary.UnitType
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.DisplayLanguage

data class ReferralPreferences(
    val language: DisplayLanguage.Language?,
    val unitType: UnitType?,
    val missionaryType: MissionaryType?,
)
