package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.model.repository.tools.CalendarDisplay

/**
 * Resolves the label of a CalendarDisplay option in the months-to-show dialog.
 */
@Composable
fun monthDisplayLabel(display: CalendarDisplay): String = stringResource(display.displayId)
