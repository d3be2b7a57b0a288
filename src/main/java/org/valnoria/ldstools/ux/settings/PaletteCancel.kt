package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Resolves the "Cancel" button label for the palette picker dialog.
 */
@Composable
fun paletteCancel(): String = stringResource(R.string.cancel)
