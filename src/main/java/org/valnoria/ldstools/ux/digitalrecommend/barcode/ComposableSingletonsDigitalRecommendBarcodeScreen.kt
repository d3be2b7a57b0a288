/*
 * Holds reusable composable lambdas: one shows the contact-local-leader string inside a row, and
 * the others draw the portrait, landscape or expanded screen from previewUiState, each inside a
 * Surface that fills the available space.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Having RowScope as receiver lets this lambda serve as content for a slot that lays its children
 * out in a row.
 */
internal val lambda_1: @Composable (RowScope.() -> Unit) = { Text(text = stringResource(id = R.string.contact_local_leader)) }

internal val lambda_2: @Composable () -> Unit = { DigitalRecommendScreenPortrait(previewUiState) }

/**
 * The wrappers reuse the screen lambdas above, so each layout is defined once and only gains the
 * full-size Surface here.
 */
internal val lambda_3: @Composable () -> Unit = { Surface(modifier = Modifier.fillMaxSize(), content = lambda_2) }

internal val lambda_4: @Composable () -> Unit = { DigitalRecommendScreenLandscape(previewUiState) }

internal val lambda_5: @Composable () -> Unit = { Surface(modifier = Modifier.fillMaxSize(), content = lambda_4) }

internal val lambda_6: @Composable () -> Unit = { DigitalRecommendScreenExpanded(previewUiState) }

internal val lambda_7: @Composable () -> Unit = { Surface(modifier = Modifier.fillMaxSize(), content = lambda_6) }
