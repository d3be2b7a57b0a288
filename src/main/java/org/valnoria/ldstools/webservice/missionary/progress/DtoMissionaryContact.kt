/*
 * Gson DTO for one person in a teaching-pool summary, read from snake_case JSON keys. It nests
 * missionaries, fellowshippers, visits, sacrament attendance and contact details.
 */
package org.valnoria.ldstools.webservice.missionary.progress

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoMissionaryContact {

    @SerializedName(value = "person_id")
    var personId: Int? = 0

    /**
     * cmis_id is read into individualLdsId, the same mapping that DtoFellowshipper uses.
     */
    @SerializedName(value = "cmis_id")
    var individualLdsId: Long? = 0L

    @SerializedName(value = "first_name")
    var firstName: String? = null

    @SerializedName(value = "last_name")
    var lastName: String? = null

    var status: Int? = 0

    @SerializedName(value = "age")
    var ageRange: String? = null

    var gender: String? = null

    var missionaries: DtoMissionaries? = null

    /**
     * DateTimeLongConverter reads this field in place of Gson's default handling. The same adapter
     * is applied to the baptism and confirmation dates.
     */
    @SerializedName(value = "baptism_goal_date")
    @JsonAdapter(DateTimeLongConverter::class)
    var baptismGoalDate: DateTime? = null

    @SerializedName(value = "baptism_date")
    @JsonAdapter(DateTimeLongConverter::class)
    var baptismDate: DateTime? = null

    @SerializedName(value = "confirmation_date")
    @JsonAdapter(DateTimeLongConverter::class)
    var confirmationDate: DateTime? = null

    /**
     * Lists stay empty when the key is missing, because Gson keeps the constructor's values. An
     * explicit JSON null still sets them to null.
     */
    @SerializedName(value = "fellowshippers")
    var fellowshipperList: List<DtoFellowshipper>? = ArrayList()

    @SerializedName(value = "visits")
    var visitList: List<DtoVisit>? = ArrayList()

    @SerializedName(value = "sacrament_attendance")
    var sacramentAttendanceList: List<DtoSacramentAttendance>? = ArrayList()

    var email: DtoContactEmail? = null
    var phone: DtoContactPhone? = null

    var address: String? = null

    var needs: String? = null

}
