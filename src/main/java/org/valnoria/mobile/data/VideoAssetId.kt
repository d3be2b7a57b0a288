/*
 * Gives a video asset's string id its own type, kept apart from audio and image ids, and
 * serialized as the bare string.
 */
package org.valnoria.mobile.data

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class VideoAssetId(val value: String)
