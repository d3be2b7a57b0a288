/*
 * Adds an infix test for whether two collections share an equal element; an empty side gives
 * false.
 */
package org.valnoria.ldstools.core.common.collection

infix fun Collection<*>.containsAny(other: Collection<*>): Boolean =
    this.intersect(other.toSet())
        .isNotEmpty()
