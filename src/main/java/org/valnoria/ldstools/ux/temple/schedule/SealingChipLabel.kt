/*
 * Supplies the sealing chip's text as a composable lambda, which resolves the type's label
 * resource when it is invoked during composition.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

internal val SealingChipLabel: @Composable () -> String = { stringResource(TempleOrdinanceScheduleType.SEALING.label) }
