package org.valroro.membertools.shared.sync.dto

internal data class DtoCovenantPathPrincipleUpdate(
    val id: String,
    val taught: Boolean
)
