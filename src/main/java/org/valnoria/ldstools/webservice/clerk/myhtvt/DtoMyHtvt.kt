/*
 * Immutable record holding an id and lists of Long values for companions, home and visiting
 * teachers and assignments. Every field may be null.
 */
package org.valnoria.ldstools.webservice.clerk.myhtvt

data class DtoMyHtvt(
    val id: Long?,
    val companions: List<Long>?,
    val homeTeachers: List<Long>?,
    val visitingTeachers: List<Long>?,
    val assignedToHomeTeach: List<Long>?,
    val assignedToVisitingTeach: List<Long>?
)
