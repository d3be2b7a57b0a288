/*
 * Groups person progress records with a unit number, defaulting to an empty list and 0L.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoMissionaryProgressReport(
    var records: List<DtoPersonProgressRecord> = emptyList(),
    var unitNumber: Long = 0L,
)
