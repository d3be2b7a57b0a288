/*
 * Orders the three visibility levels from least private (STAKE) to most private (PRIVATE) by
 * ordinal, and the comparisons here and in DtoEditProfileItem rely on that ordinal. Each level
 * also carries its display string resource.
 */
package org.valnoria.ldstools.webservice.directory.directoryprofile

import org.valnoria.ldstools.R

enum class PrivacySetting(val listPosition: Int, val textResId: Int) {
    // !!! DO NOT CHANGE ORDER OF THE VALUES BECAUSE THIS IS USED FOR COMPARISONS
    STAKE(0, R.string.visibility_stake),
    WARD(1, R.string.visibility_ward),
    PRIVATE(2, R.string.visibility_leader);

    /**
     * A null other counts as less private than any level, so in that case the result is true.
     */
    fun morePrivateThan(other: PrivacySetting?): Boolean = when {
        other == null -> true
        else -> this.ordinal > other.ordinal
    }

    /**
     * Lists this level and every more private one; for example, WARD gives WARD and PRIVATE.
     */
    val limitSettings: List<PrivacySetting>
        get() = when (this) {
            PRIVATE -> listOf(PRIVATE)
            WARD -> listOf(WARD, PRIVATE)
            STAKE -> listOf(STAKE, WARD, PRIVATE)
        }

    companion object
}
