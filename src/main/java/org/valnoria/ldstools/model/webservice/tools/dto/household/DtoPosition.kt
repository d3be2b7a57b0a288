/*
 * Holds one position record; every property has a default: empty strings, zero unit number, false
 * setApart and null activeDate.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoPosition(
    var activeDate: PartialDate? = null,
    var name: String = "",
    var setApart: Boolean = false,
    var type: String = "",
    var unitName: String = "",
    var unitNumber: Long = 0,
    var uuid: String = "",
)
