/*
 * Provides a composable lambda that returns the mission directory's empty-screen info string.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val MissionDirectoryEmptyInfoText: @Composable () -> String = {
    stringResource(R.string.mission_directory_empty_info)
}
