/*
 * Sort options for class members, each carrying its label string resource.
 */
package org.valnoria.ldstools.prefs

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class ClassMemberSort(@StringRes val label: Int) {
    AGE(R.string.age),
    NAME(R.string.name)
}
