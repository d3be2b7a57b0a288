package org.valroro.membertools.shared.sync.domain

/**
 * Results of one processing pass; element types are left open.
 */
internal interface ProcessorMetadata {
    val epoch: Long
    val exclusions: List<*>
    val failures: Set<*>
    val removes: Set<*>
    val syncData: Set<*>
}
