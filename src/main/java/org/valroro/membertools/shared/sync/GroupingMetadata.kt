/*
 * Holds an epoch, an optional version and two presence flags together.
 */
package org.valroro.membertools.shared.sync

private data class GroupingMetadata(
    val epoch: Long,
    val version: String?,
    val hasUnits: Boolean,
    val hasDates: Boolean,
)
