/*
 * Plain value type carrying a principle's three key fields plus its dirty and syncing flags.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.principle

data class CovenantPathPrincipleSyncingFlags (
    val recordId: String,
    val lessonId: String,
    val id: String,
    val dirty: Boolean,
    val syncing: Boolean,
)
