/*
 * Pairs a sync result status with an optional language.
 */
package org.valroro.membertools.shared.sync

data class SyncResults(
    val status: SyncResult,
    val language: String?,
)
