/*
 * Email address categories, each tied to a string resource id used as its display label.
 */
package org.valnoria.ldstools.model.data.contact

import org.valnoria.ldstools.R

enum class ContactEmailTypeEnum(val displayName: Int) {

    UNKNOWN(R.string.unknown),
    HOME(R.string.home),
    WORK(R.string.work),
    FAMILY(R.string.family),
    OTHER(R.string.other),
}
