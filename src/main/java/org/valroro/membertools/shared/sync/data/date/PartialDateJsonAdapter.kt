/*
 * Moshi adapter storing PartialDate as its ISO-8601 string via parse and format.
 */
package org.valroro.membertools.shared.sync.data.date

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PartialDateJsonAdapter {
    @FromJson
    fun fromJson(value: String): PartialDate = PartialDate.parse(value)

    @ToJson
    fun toJson(value: PartialDate): String = value.format()
}
