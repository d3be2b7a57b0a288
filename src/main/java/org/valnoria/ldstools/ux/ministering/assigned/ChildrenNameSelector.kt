/*
 * Maps a ministering individual to its display name, returned as a CharSequence.
 */
package org.valnoria.ldstools.ux.ministering.assigned

private val ChildrenNameSelector: (MinisteringIndividual) -> CharSequence = { it.displayName }
