/*
 * Pairs a covenant path record with a state flow holding a nullable Coil image request builder.
 * The image can then update apart from the record.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import coil.request.ImageRequest

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

internal data class DisplayCovenantPathRecordPhoto(
    val record: DisplayCovenantPathRecord,
    val imageRequestBuilderFlow: StateFlow<ImageRequest.Builder?>
)
