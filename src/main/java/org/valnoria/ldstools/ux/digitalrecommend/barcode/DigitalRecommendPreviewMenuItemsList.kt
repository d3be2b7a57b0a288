/*
 * Composable lambda that returns the sync_recommend_qr_code string resource, so it can only be
 * called inside composition.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private val DigitalRecommendPreviewMenuItemsList: @Composable () -> String = {
    stringResource(R.string.sync_recommend_qr_code)
}
