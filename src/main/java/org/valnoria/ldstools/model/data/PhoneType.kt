/*
 * Phone categories with label resource ids; unlike EmailType, this enum adds MOBILE.
 */
package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.R

enum class PhoneType(val stringId: Int) {
    HOME(R.string.home),
    WORK(R.string.work),
    MOBILE(R.string.mobile),
    FAMILY(R.string.family),
    OTHER(R.string.other),
}
