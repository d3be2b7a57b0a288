/*
 * Names the three outcomes a sync state update can record.
 */
package org.valroro.membertools.shared.sync.domain

enum class SyncStateUpdateType {
    FAILURE, EXCLUDE, SUCCESS
}
