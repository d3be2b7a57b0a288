/*
 * Tests whether two collections share any element, using their intersection.
 */
package org.valnoria.ldstools.model.sync.ext

fun <E> Collection<E>.containsAny(elements: Collection<E>) =
    intersect(elements).isNotEmpty()
