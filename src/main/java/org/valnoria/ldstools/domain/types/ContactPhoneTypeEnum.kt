/*
 * Contact phone categories, each holding the string resource id of its display name.
 */
package org.valnoria.ldstools.domain.types

import org.valnoria.ldstools.R

enum class ContactPhoneTypeEnum(val displayName: Int) {
    UNKNOWN(R.string.unknown),
    MOBILE(R.string.mobile),
    HOME(R.string.home),
    WORK(R.string.work),
    OTHER(R.string.other)
}
