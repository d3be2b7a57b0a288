/*
 * Lists age groups, each tied to a string resource for its label.
 */
package org.valnoria.ldstools.core.data

import androidx.annotation.StringRes

enum class AgeGroup(@StringRes val label: Int) {
    UNKNOWN(R.string.unknown),
    CHILD(R.string.child),
    YOUTH(R.string.youth),
    ADULT(R.string.adult)
}
