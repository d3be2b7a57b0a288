/*
 * Builds the language chip's composable label from the selected language's code string, falling
 * back to the generic language string when the selection is null.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R

internal fun LanguageChipLabel(
    selectedLanguage: LDSLanguage?
): @Composable () -> String = { stringResource(selectedLanguage?.languageCodeStringRes ?: R.string.language) }
