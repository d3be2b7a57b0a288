/*
 * Lists the four ordinance kinds a closure can name.
 */
package org.valnoria.ldstools.webservice.temple

enum class DtoOrdinanceTypes {
    BAPTISM,
    INITIATORY,
    ENDOWMENT,
    SEALING
}
