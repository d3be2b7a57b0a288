/*
 * Pairs a UUID string with an optional unit number; equality compares both.
 */
package org.valnoria.ldstools.model.datastore

data class SelfId(
    val uuid: String,
    val unitNumber: Long?,
)
