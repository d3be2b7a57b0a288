/*
 * Groups photo preferences: whether directory photos are shown, and which of four photo categories
 * are downloaded, stable for Compose.
 */
package org.valnoria.ldstools.core.common.settings

import androidx.compose.runtime.Stable

@Stable
data class PhotoSettings(
    val showDirectoryPhotos: Boolean,
    val downloadStakeOrDistrictPhotos: Boolean,
    val downloadWardOrBranchPhotos: Boolean,
    val downloadMissionaryPhotos: Boolean,
    val downloadTemplePhotos: Boolean,
)
