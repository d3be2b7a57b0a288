/*
 * Holds directory display settings, only whether photos are shown, as an immutable Compose value.
 */
package org.valnoria.ldstools.core.common.settings

import androidx.compose.runtime.Immutable

@Immutable
data class DirectorySettings(
    val showPhotos: Boolean,
)
