/*
 * Holds a relative's name, mrn, membership flag and birth date. Both birth date fields are read
 * through DateTimeLongConverter, and getBirthDate merges them.
 */
package org.valnoria.ldstools.webservice.directory.memberdetails

import com.google.gson.annotations.JsonAdapter

import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoRelative  {
    var formattedName: String? = null

    var mrn: String? = null

    @JsonAdapter(DateTimeLongConverter::class)
    internal var birthDate: DateTime? = null

    @JsonAdapter(DateTimeLongConverter::class)
    private var birthdate: DateTime? = null

    // the service may send either spelling of the birth date
    fun getBirthDate(): DateTime? {
        // A set birthDate wins, and birthdate is used only when birthDate is null.
        return birthDate ?: birthdate
    }

    var member: Boolean? = false


}
