/*
 * Handler for a clicked record entry that ignores its argument and does nothing.
 */
package org.valnoria.ldstools.ux.ministering.assigned

private val PreviewOnEntryClicked: (DisplayRecords.Record) -> Unit = {}
