/*
 * Gives an image asset's string id its own type, kept apart from audio and video ids, and
 * serialized as the bare string.
 */
package org.valnoria.mobile.data

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class ImageAssetId(val value: String)
