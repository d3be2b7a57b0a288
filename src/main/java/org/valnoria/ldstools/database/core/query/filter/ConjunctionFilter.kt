/*
 * Holds the ordered children of a conjunction; copyData clones each child into the target after
 * the delegate is copied.
 */
package org.valnoria.ldstools.database.core.query.filter

sealed class ConjunctionFilter : Filter() {
    protected val filters: MutableList<Filter> = mutableListOf()

    override fun copyData(clone: Filter) {
        super.copyData(clone)

        if (clone !is ConjunctionFilter) return

        filters.forEach { filter ->
            clone.filters.add(filter.clone())
        }
    }
}
