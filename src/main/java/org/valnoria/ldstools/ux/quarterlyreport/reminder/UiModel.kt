/*
 * Common type for rows in the reminder list: people and unit headers.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

sealed interface UiModel
