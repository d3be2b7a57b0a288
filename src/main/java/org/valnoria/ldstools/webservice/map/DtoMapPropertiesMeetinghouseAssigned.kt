/*
 * Gson-mapped hours and language fields for one unit assigned to a meetinghouse; each field stays
 * null when its JSON key is missing.
 */
package org.valnoria.ldstools.webservice.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DtoMapPropertiesMeetinghouseAssigned : Serializable {

    @SerializedName("HoursCode")
    var hoursCode: String? = null

    /**
     * The JSON key "Hours" is exposed here as firstMeetingTime.
     */
    @SerializedName("Hours")
    var firstMeetingTime: String? = null

    @SerializedName("WorshipService")
    var worshipService: String? = null

    @SerializedName("Language")
    var language: String? = null

    @SerializedName("LanguageCode")
    var languageCode: String? = null
}
