package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Resolves the title of the months-to-show dialog from the
 * ToolsSetting.Calendar.MonthsToShow label.
 */
@Composable
fun monthsToShowLabel(): String = stringResource(ToolsSetting.Calendar.MonthsToShow.label)
