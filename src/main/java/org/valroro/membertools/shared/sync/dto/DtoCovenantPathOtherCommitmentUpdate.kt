/*
 * Sets the checked state of one other commitment, found by its non-null id.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoCovenantPathOtherCommitmentUpdate(
    val id: String,
    val checked: Boolean
)
