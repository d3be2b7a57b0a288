/*
 * Maps each privacy level to the string resource id of its display label.
 */
package org.valnoria.ldstools.ui.ext

import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.R

fun PrivacyLevel.getLabel(): Int = when (this) {
    PrivacyLevel.WARD -> R.string.ward_members
    PrivacyLevel.LEADERS -> R.string.stake_and_ward_presidencies
    PrivacyLevel.STAKE -> R.string.stake_members
}
