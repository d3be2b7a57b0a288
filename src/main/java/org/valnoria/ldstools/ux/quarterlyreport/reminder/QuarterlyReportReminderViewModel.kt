package org.valnoria.ldstools.ux.quarterlyreport.reminder

/**
 * Flips membership: removes the element if present, otherwise adds it, so calling twice restores
 * the original set.
 */
private fun <E> MutableSet<E>.toggle(element: E) {
    if (!remove(element)) {
        add(element)
    }
}
