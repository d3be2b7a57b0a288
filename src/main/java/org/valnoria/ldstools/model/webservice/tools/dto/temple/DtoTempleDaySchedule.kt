/*
 * Mutable record grouping one day's ordinance schedules into four lists, each empty by default;
 * the day number is nullable.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.temple

data class DtoTempleDaySchedule(
    var baptisms: List<DtoOrdinanceSchedule> = emptyList(),
    var day: Int? = null,
    var endowments: List<DtoOrdinanceSchedule> = emptyList(),
    var initiatories: List<DtoOrdinanceSchedule> = emptyList(),
    var sealings: List<DtoOrdinanceSchedule> = emptyList(),
)
