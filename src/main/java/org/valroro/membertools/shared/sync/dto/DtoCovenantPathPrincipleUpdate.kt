/*
 * Holds one principle's id and whether it is marked as taught.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoCovenantPathPrincipleUpdate(
    val id: String,
    val taught: Boolean
)
