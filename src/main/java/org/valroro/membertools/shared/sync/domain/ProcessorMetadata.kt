package org.valroro.membertools.shared.sync.domain

import org.valroro.membertools.shared.sync.metadata.FeatureExclusion
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Results of one processing pass, as SyncMetadataUtil merges them into the stored sync states.
 */
internal interface ProcessorMetadata {
    val epoch: Long
    val exclusions: List<FeatureExclusion>
    val failures: Set<SyncData>
    val removes: Set<SyncData>
    val syncData: Set<SyncData>
}
