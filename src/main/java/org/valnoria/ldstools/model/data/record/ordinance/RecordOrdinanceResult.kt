/*
 * Pairs a success flag with a retry flag as one immutable result.
 */
package org.valnoria.ldstools.model.data.record.ordinance

data class RecordOrdinanceResult(
    val success: Boolean,
    val retry: Boolean,
)
