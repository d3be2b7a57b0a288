/*
 * Returns the receiver unchanged if it is already parcelable; otherwise it copies the three fields
 * into a new ParcelablePartialDate.
 */
package org.valnoria.ldstools.core.common.date

import org.valroro.membertools.shared.sync.data.date.PartialDate

fun PartialDate.toParcelable() = (this as? ParcelablePartialDate) ?: ParcelablePartialDate(
    year,
    month,
    day
)
