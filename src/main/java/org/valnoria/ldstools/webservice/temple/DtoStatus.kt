/*
 * Lists the four lifecycle states a temple's details report.
 */
package org.valnoria.ldstools.webservice.temple

enum class DtoStatus {
    OPERATING,
    RENOVATION,
    CONSTRUCTION,
    ANNOUNCED
}
