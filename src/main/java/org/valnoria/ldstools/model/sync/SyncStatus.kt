/*
 * The states a sync can report, from in progress to the various failure reasons.
 */
package org.valnoria.ldstools.model.sync

enum class SyncStatus {
    IN_PROGRESS, IN_PROGRESS_NON_CRITICAL, SUCCESS, NO_NETWORK, FAILED, NOT_AUTHORIZED, NOT_REGISTERED, THANOS_D, UPDATE_UNIT_SUBSCRIPTIONS, IN_MAINTENANCE
}
