package org.valroro.membertools.shared.sync.dto

internal data class DtoCovenantPathLessonUpdate(
    val id: String,
    val principles: List<DtoCovenantPathPrincipleUpdate>
)
