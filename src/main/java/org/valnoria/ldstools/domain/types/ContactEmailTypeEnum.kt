/*
 * Contact email categories, each holding the string resource id of its display name.
 */
package org.valnoria.ldstools.domain.types

import org.valnoria.ldstools.R

enum class ContactEmailTypeEnum(val displayName: Int) {
    UNKNOWN(R.string.unknown),
    HOME(R.string.home),
    WORK(R.string.work),
    FAMILY(R.string.family),
    OTHER(R.string.other)
}
