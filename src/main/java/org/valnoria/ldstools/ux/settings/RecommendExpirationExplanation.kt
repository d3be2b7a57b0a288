package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Resolves the explanation text of the recommend expiration dialog.
 */
@Composable
fun recommendExpirationExplanation(): String = stringResource(R.string.dev_temple_recommend_expiration_explanation)
