/*
 * Pairs a summary with a flow of thumbnail results whose thumbnail may be null.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import kotlinx.coroutines.flow.Flow

data class DisplayCovenantPathSummary(
    val summary: CovenantPathSummary,
    val thumbnailFlow: Flow<CallbackResult<CovenantPathThumbnail?>>,
)
