package org.valroro.membertools.shared.sync.domain

import org.valroro.membertools.shared.sync.model.SyncData

/** Data class encapsulating metadata found during processing */
data class FilesProcessorMetadata(
    val uuid: String = "",                              // empty if not found
    val epoch: Long = Long.MIN_VALUE,                   // Long.MIN_VALUE if not found
    val failures: Set<SyncData> = setOf(),
    val removes: Set<SyncData> = setOf(),
    val syncData: Set<SyncData> = setOf(),
)
