/*
 * Phone number categories, each tied to a string resource id used as its display label.
 */
package org.valnoria.ldstools.model.data.contact

import org.valnoria.ldstools.R

enum class ContactPhoneTypeEnum(val displayName: Int) {

    UNKNOWN(R.string.unknown),
    MOBILE(R.string.mobile),
    HOME(R.string.home),
    WORK(R.string.work),
    OTHER(R.string.other),
}
