/*
 * Holds a lesson and its gospel principles; all fields default to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

data class DtoLesson(
    var id: String? = null,
    var principles: List<DtoGospelPrinciple>? = null,
    var title: String? = null
)
