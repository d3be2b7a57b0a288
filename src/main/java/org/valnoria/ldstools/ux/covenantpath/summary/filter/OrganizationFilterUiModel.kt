/*
 * Pairs an organization filter value with a composable that produces its display label.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.common.filter.OrganizationFilter

data class OrganizationFilterUiModel(val value: OrganizationFilter, val text: @Composable () -> String)
