/*
 * Holds one priesthood office entry: who ordained it, their mrn, the office id and an ordination
 * date read through DateTimeLongConverter.
 */
package org.valnoria.ldstools.webservice.directory.memberdetails

import com.google.gson.annotations.JsonAdapter

import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoPriesthoodOffice {
    var ordainedBy: String? = null

    var ordainedByMrn: String? = null

    @JsonAdapter(DateTimeLongConverter::class)
    var ordinationDate: DateTime? = null

    var priesthoodOffice: Long? = null
}
