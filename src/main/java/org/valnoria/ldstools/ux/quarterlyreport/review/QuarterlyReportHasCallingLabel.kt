/*
 * Reads the localized has-calling label from string resources, so it must run in composition.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
private fun quarterlyReportHasCallingLabel(): String = stringResource(R.string.qr_has_calling)
