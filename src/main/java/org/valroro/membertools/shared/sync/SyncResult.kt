/*
 * Every outcome a sync part can end in, with IN_PROGRESS used while it runs. Results come from the
 * processors' metadata, from service errors or from the early exits in sync, and getNextStep maps
 * each one to a next step.
 */
package org.valroro.membertools.shared.sync

/**
 * Combining two results follows a fixed precedence, not the declaration order. SERVER_ERROR with
 * THANOS gives THANOS. DATA_FAILURE with SERVER_ERROR keeps the receiver's DATA_FAILURE, and
 * SUCCESS with INVALID_FORMAT gives INVALID_FORMAT.
 */
enum class SyncResult {
    SUCCESS,
    IN_PROGRESS,
    THANOS,
    NOT_AUTHORIZED,
    DATA_FAILURE,
    DATA_FAILURE_NO_RETRY,
    SERVER_ERROR,
    MISSING_DATA,
    INVALID_FORMAT,
    NO_NETWORK,
    MAINTENANCE;

    // Combines two results; the checks are ordered by which result takes precedence.
    fun getOverallSyncResult(other: SyncResult): SyncResult =
        when {
            (this == SUCCESS && other == SUCCESS) -> SUCCESS
            (this == MAINTENANCE || other == MAINTENANCE) -> MAINTENANCE
            (this == NO_NETWORK || other == NO_NETWORK) -> NO_NETWORK
            (this == IN_PROGRESS || other == IN_PROGRESS) -> IN_PROGRESS
            (this == NOT_AUTHORIZED || other == NOT_AUTHORIZED) -> NOT_AUTHORIZED
            (this == DATA_FAILURE_NO_RETRY || other == DATA_FAILURE_NO_RETRY) -> DATA_FAILURE_NO_RETRY
            (this == THANOS || other == THANOS) -> THANOS
            (
                listOf(
                    DATA_FAILURE,
                    SERVER_ERROR,
                    MISSING_DATA,
                    INVALID_FORMAT,
                ).contains(this)
            ) -> this

            (
                listOf(
                    DATA_FAILURE,
                    SERVER_ERROR,
                    MISSING_DATA,
                    INVALID_FORMAT,
                ).contains(other)
            ) -> other

            else -> MISSING_DATA
        }
}
