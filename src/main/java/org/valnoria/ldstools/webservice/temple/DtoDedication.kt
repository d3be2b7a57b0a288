/*
 * Records who dedicated a temple, the dedication and open-house dates, each converted by
 * DateTimeLongConverter, and a prayer flag.
 */
package org.valnoria.ldstools.webservice.temple

import com.google.gson.annotations.JsonAdapter
import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoDedication {
    var dedicatedBy: String? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var dedicationDate: DateTime? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var openHouseEnd: DateTime? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var openHouseStart: DateTime? = null
    /**
     * Starts as false, though the type still allows null.
     */
    var hasPrayer: Boolean? = false
}
