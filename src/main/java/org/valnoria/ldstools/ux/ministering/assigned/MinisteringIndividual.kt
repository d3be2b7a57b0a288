/*
 * Pairs a display name with a thumbnail of any type, or null.
 */
package org.valnoria.ldstools.ux.ministering.assigned

data class MinisteringIndividual(
    val displayName: String,
    val thumbnail: Any?
)
