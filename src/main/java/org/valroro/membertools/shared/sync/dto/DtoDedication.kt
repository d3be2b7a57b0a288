/*
 * Mutable holder whose fields all default to null, so it can be built with no arguments.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoDedication(
	var date: String? = null,
	var dedicatedBy: String? = null,
	var prayer: String? = null,
)
