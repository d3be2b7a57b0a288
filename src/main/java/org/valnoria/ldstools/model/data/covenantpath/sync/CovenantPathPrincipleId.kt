/*
 * Three-part key; two instances are equal only when record, lesson and item IDs all match.
 */
package org.valnoria.ldstools.model.data.covenantpath.sync

data class CovenantPathPrincipleId(val recordId: String, val lessonId: String, val id: String)
