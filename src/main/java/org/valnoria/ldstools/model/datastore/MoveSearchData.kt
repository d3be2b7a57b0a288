/*
 * Immutable pair of a count and a warning-shown flag, compared by value.
 */
package org.valnoria.ldstools.model.datastore

data class MoveSearchData(
    val count: Int,
    val warningShown: Boolean
)
