/*
 * Three visibility levels, from LEADERS (narrowest) to STAKE (widest).
 */
package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.R

/**
 * Defines the visibility level for an individual's information.
 */
enum class PrivacyLevel(val label: Int) {
    LEADERS(R.string.visibility_leader),
    WARD(R.string.visibility_ward),
    STAKE(R.string.visibility_stake);

    /**
     * Returns this level plus every narrower one, widest first; for example, WARD gives [WARD,
     * LEADERS]. The when has no else branch, so a new constant needs its own case.
     */
    fun getLimitSettings(): List<PrivacyLevel> {
        return when (this) {
            STAKE -> listOf(STAKE, WARD, LEADERS)
            WARD -> listOf(WARD, LEADERS)
            LEADERS -> listOf(LEADERS)
        }
    }
}
