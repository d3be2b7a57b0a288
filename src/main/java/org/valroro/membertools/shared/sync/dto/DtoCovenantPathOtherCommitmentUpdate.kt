package org.valroro.membertools.shared.sync.dto

internal data class DtoCovenantPathOtherCommitmentUpdate(
    val id: String,
    val interested: Boolean
)
