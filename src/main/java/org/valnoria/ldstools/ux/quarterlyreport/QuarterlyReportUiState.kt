/*
 * Common type for the quarterly report screen states; as a sealed interface, its implementations
 * must share this package and module.
 */
package org.valnoria.ldstools.ux.quarterlyreport

sealed interface QuarterlyReportUiState
