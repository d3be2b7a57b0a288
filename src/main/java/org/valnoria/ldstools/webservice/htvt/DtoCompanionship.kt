/*
 * Describes a companionship within a district, with its assignments, teachers and a start date.
 */
package org.valnoria.ldstools.webservice.htvt

import com.google.gson.annotations.JsonAdapter
import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoCompanionship {
    var id: Long? = 0
    var districtId: Long? = 0
    var assignments: List<DtoAssignment> = ArrayList()

    /**
     * Gson reads and writes this field through DateTimeLongConverter instead of its default
     * handling.
     */
    @JsonAdapter(DateTimeLongConverter::class)
    var startDate: DateTime? = null
    var teachers: List<DtoTeacher> = ArrayList()
}
