/*
 * Gson DTO for one sacrament attendance entry, with both fields kept as raw strings.
 */
package org.valnoria.ldstools.webservice.missionary.progress

class DtoSacramentAttendance {
    var date: String? = null
    var sunday: String? = null
}
