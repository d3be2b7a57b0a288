/*
 * Collects every emitted text into the activity through one InvalidSelectionTextCollector.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.Flow

suspend fun Flow<CharSequence>.collectInvalidSelectionText(activity: DropPinOnMapActivity) {
    collect(InvalidSelectionTextCollector(activity))
}
