/*
 * Email address categories, each holding the string resource id of its label.
 */
package org.valnoria.ldstools.core.data.email

import org.valnoria.ldstools.core.data.R

enum class EmailType(val stringId: Int) {
    HOME(R.string.home),
    HOUSEHOLD(R.string.household),
    WORK(R.string.work),
    FAMILY(R.string.family),
    OTHER(R.string.other),
}
