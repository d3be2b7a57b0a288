/*
 * Phone number categories, each carrying the string resource used as its label.
 */
package org.valnoria.ldstools.core.data.phone

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class PhoneType(@StringRes val stringId: Int) {
    HOME(R.string.home),
    HOUSEHOLD(R.string.household),
    WORK(R.string.work),
    MOBILE(R.string.mobile),
    FAMILY(R.string.family),
    OTHER(R.string.other),
}
