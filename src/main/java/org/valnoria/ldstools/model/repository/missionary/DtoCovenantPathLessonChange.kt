/*
 * Groups principle changes under one lesson id; neither field is nullable.
 */
package org.valnoria.ldstools.model.repository.missionary

internal data class DtoCovenantPathLessonChange(
    val id: String,
    val principles: List<DtoCovenantPathPrincipleChange>,
)
