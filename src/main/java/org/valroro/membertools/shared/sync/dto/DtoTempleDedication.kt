/*
 * Pairs a unit number with its dedications; both fields are mutable and start as null.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoTempleDedication(
    var unitNumber: Long? = null,
    var dedications: List<DtoDedication>? = null,
)
