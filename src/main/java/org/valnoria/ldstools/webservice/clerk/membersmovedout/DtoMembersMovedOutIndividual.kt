/*
 * Holds one member who moved out: name, birth date, move date, and prior and next units.
 */
package org.valnoria.ldstools.webservice.clerk.membersmovedout

import com.google.gson.annotations.JsonAdapter
import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeClerkStringConverter

class DtoMembersMovedOutIndividual {
    /**
     * Gson reads and writes both date fields through DateTimeClerkStringConverter instead of its
     * default handling.
     */
    @JsonAdapter(DateTimeClerkStringConverter::class)
    var birthDate: DateTime? = null
    var name: String? = null
    var nextUnitName: String? = null
    var nextUnitNumber: Long = 0
    var priorUnit: String? = null
    @JsonAdapter(DateTimeClerkStringConverter::class)
    var moveDate: DateTime? = null
}
