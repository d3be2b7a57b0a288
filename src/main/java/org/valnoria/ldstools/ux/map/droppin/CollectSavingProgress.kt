/*
 * Collects every emitted flag into the activity through one SavingProgressCollector.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Boolean>.collectSavingProgress(activity: DropPinOnMapActivity) {
    collect(SavingProgressCollector(activity))
}
