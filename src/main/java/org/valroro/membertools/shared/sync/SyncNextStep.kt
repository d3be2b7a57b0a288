/*
 * Outcomes of getNextStep that tell the caller whether to stop or to retry.
 */
package org.valroro.membertools.shared.sync

enum class SyncNextStep {
    SUCCESS,
    FAIL,
    RETRY,
}
