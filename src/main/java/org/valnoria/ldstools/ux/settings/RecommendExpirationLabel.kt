package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Resolves the title of the recommend expiration dialog from the
 * ToolsSetting.DevTemple.RecommendExpiration label.
 */
@Composable
fun recommendExpirationLabel(): String = stringResource(ToolsSetting.DevTemple.RecommendExpiration.label)
