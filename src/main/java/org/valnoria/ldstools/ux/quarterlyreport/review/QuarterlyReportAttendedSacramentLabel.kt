/*
 * Reads the localized sacrament-meeting attendance label from string resources, so it can only run
 * inside composition.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
private fun quarterlyReportAttendedSacramentLabel(): String = stringResource(R.string.qr_attended_sacrament_meeting)
