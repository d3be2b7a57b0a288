/*
 * Locates an entry by its record, its lesson and its own id, and all three decide equality.
 */
package org.valnoria.ldstools.repo.member.covenantpath

data class CovenantPathPrincipleId(
    val recordId: String,
    val lessonId: String,
    val id: String,
)
