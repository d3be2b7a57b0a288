/*
 * Overall condition of synced data; holders keep it nullable when unknown.
 */
package org.valnoria.ldstools.ux.autoupdate

enum class SyncDataOverallState {
    HAS_FAILURES,
    OUT_OF_DATE_DATA,
    AVAILABLE,
}
