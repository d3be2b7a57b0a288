/*
 * Describes one closure period: start and end dates converted by DateTimeLongConverter, minute
 * fields, and the ordinance types the closure covers.
 */
package org.valnoria.ldstools.webservice.temple

import com.google.gson.annotations.JsonAdapter
import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoClosure {
    @JsonAdapter(DateTimeLongConverter::class)
    var endDate: DateTime? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var startDate: DateTime? = null
    /**
     * Both minute fields start at 0 rather than null.
     */
    var startMinute: Long? = 0L
    var endMinute: Long? = 0L
    var ordinancesTypes: List<DtoOrdinanceTypes> = ArrayList()
}
