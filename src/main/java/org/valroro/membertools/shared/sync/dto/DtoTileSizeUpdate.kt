/*
 * Carries an integer width and height as one kotlinx-serializable data object.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTileSizeUpdate(val width: Int, val height: Int)
