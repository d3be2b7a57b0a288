/*
 * Pairs a commitment id with its keeping flag, visible within this module only.
 */
package org.valroro.membertools.shared.sync.dto

internal data class DtoCovenantCommitmentUpdate(
    val id: String,
    val isKeeping: Boolean
)
