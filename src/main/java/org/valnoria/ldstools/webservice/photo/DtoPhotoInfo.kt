/*
 * Holds one photo's details and derives an integer key from the submitted date text.
 */
package org.valnoria.ldstools.webservice.photo

import org.json.JSONException

class DtoPhotoInfo {
    var individualId: Long = 0
    var imageId: String? = null
    var imageUri: String? = null
    var memberName: String? = null
    var subjectType: String? = null
    var submittedDate: String? = null
    var optedOut: Boolean? = false
    var approved: Boolean? = false

    // 0 when no usable submitted date is present
    @Throws(JSONException::class)
    fun getPhotoSubmittedDateID(): Int {
        // The key is the string's hashCode, so equal dates give equal keys but different dates can
        // collide.
        val date = submittedDate
        return if (date != null && !date.isBlank()) date.hashCode() else 0
    }
}
