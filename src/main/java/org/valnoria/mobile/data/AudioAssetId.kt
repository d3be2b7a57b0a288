/*
 * Gives an audio asset's string id its own type, kept apart from image and video ids, and
 * serialized as the bare string.
 */
package org.valnoria.mobile.data

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class AudioAssetId(val value: String)
