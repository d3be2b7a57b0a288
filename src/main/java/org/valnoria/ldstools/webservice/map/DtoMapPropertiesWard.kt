/*
 * Gson-mapped ward properties carrying facility, meeting-time, contact, assignment and language
 * data. The extent array is guarded by defensive copies on both read and write.
 */
package org.valnoria.ldstools.webservice.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DtoMapPropertiesWard : Serializable {

    @SerializedName("FacilityId")
    var facilityId: String? = null

    @SerializedName("Hours")
    var hours: String? = null

    @SerializedName("WorshipService")
    var worshipService: String? = null

    @SerializedName("Contact")
    var contact: DtoMapContact? = null

    @SerializedName("Assigned")
    var assigned: List<DtoMapAssigned>? = null

    @SerializedName("HoursCode")
    var hoursCode: String? = null

    @SerializedName("Language")
    var language: String? = null

    @SerializedName("LanguageCode")
    var languageCode: String? = null

    @SerializedName("Extent")
    var extent: DoubleArray? = null
        get() {
            var cloned: DoubleArray? = null
            val unwrappedField = field
            if (unwrappedField != null) {
                cloned = unwrappedField.clone()
            }
            return cloned
        }
        set(value) {
            var cloned: DoubleArray? = null
            if (value != null) {
                cloned = value.clone()
            }
            field = cloned
        }
}
