/*
 * Gender values, each holding the string resource id used to display it.
 */
package org.valnoria.ldstools.domain.types

import org.valnoria.ldstools.R

enum class Gender(val stringResId: Int) {
    UNKNOWN(R.string.unknown),
    MALE(R.string.male),
    FEMALE(R.string.female)

}
