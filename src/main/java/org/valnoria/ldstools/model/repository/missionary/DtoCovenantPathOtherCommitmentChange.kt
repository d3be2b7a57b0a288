/*
 * Pairs a commitment id with a non-null interested flag.
 */
package org.valnoria.ldstools.model.repository.missionary

internal data class DtoCovenantPathOtherCommitmentChange(
    val id: String,
    val interested: Boolean,
)
