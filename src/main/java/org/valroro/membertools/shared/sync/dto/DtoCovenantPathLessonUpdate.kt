/*
 * Carries one lesson id with its list of principle updates; neither may be null.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoCovenantPathLessonUpdate(
    val id: String,
    val principles: List<DtoCovenantPathPrincipleUpdate>
)
