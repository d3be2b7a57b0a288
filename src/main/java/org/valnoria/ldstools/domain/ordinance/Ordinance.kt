/*
 * Ordinance row type that resolves its type's string resource ids into localized ordinance and
 * priesthood office names.
 */
package org.valnoria.ldstools.domain.ordinance

import android.content.res.Resources

class Ordinance : OrdinanceBaseRecord() {

    fun getName(resources: Resources): String {
        return resources.getString(ordinanceType.ordinationName)
    }

    fun getPriesthoodName(resources: Resources): String {
        return resources.getString(ordinanceType.priesthoodOffice.label)
    }
}
