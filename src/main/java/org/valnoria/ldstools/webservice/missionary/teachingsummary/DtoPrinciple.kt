/*
 * Holds one taught principle for Gson, mapping each snake_case JSON key to a property; the taught
 * date goes through DateTimeLongConverter instead of Gson's default handling.
 */
package org.valnoria.ldstools.webservice.missionary.teachingsummary

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoPrinciple {
    @SerializedName("event_id")
    var eventId: Long? = 0L

    @SerializedName("principle_code")
    var principleCode: String? = null

    @SerializedName("member_present")
    var memberPresent: String? = null

    @SerializedName("date_taught")
    @JsonAdapter(DateTimeLongConverter::class)
    var dateTaught: DateTime? = null
}
