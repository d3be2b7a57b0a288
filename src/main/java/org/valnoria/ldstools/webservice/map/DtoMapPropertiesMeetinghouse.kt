/*
 * Gson-mapped meetinghouse properties holding the list of assigned units and an hours code, each
 * null when its key is absent.
 */
package org.valnoria.ldstools.webservice.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DtoMapPropertiesMeetinghouse : Serializable {

    @SerializedName("Assigned")
    var assigned: List<DtoMapAssignedMeetinghouse>? = null

    @SerializedName("HoursCode")
    var hoursCode: String? = null
}
