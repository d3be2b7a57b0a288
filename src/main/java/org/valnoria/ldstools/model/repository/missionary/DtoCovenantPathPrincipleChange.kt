/*
 * Pairs a principle id with a non-null taught flag.
 */
package org.valnoria.ldstools.model.repository.missionary

internal data class DtoCovenantPathPrincipleChange(
    val id: String,
    val taught: Boolean,
)
