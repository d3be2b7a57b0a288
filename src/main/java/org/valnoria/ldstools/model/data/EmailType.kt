/*
 * Email categories, each paired with a string resource id for its label.
 */
package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.R

enum class EmailType(val stringId: Int) {
    HOME(R.string.home),
    WORK(R.string.work),
    FAMILY(R.string.family),
    OTHER(R.string.other),
}
