/*
 * Filter is the sealed base of the query filters, and buildFilter renders the filterImpl delegate
 * when one is set, falling back to the subclass's own build. and and or never add terms to a
 * filter's own data. They place a clone of the filter into an AndFilter or OrFilter delegate, or
 * extend the existing delegate when it already has the matching kind. Callers therefore keep using
 * the same object while its rendered SQL grows.
 */
package org.valnoria.ldstools.database.core.query.filter

import org.valnoria.ldstools.database.core.query.SQLQueryBuilder

sealed class Filter {

    internal var filterImpl: Filter? = null

    abstract fun clone(): Filter

    protected abstract fun build(queryBuilder: SQLQueryBuilder): String

    fun buildFilter(queryBuilder: SQLQueryBuilder): String {
        return filterImpl?.buildFilter(queryBuilder) ?: build(queryBuilder)
    }

    open fun and(vararg filters: Filter): Filter {
        if (filters.isEmpty()) {
            throw IllegalArgumentException("Must pass in at least one filter")
        }
        // Without filterImpl a copy of this filter is combined with the new terms as the delegate.
        if (filterImpl == null) { filterImpl = AndFilter.create(clone(), *filters); return this }
        // A delegate of the other kind becomes the first term of a new AndFilter, so the earlier
        // combination stays grouped as one term.
        filterImpl?.let { filterImpl ->
            when (filterImpl) {
                is AndFilter -> filterImpl.and(*filters)
                else -> this.filterImpl = AndFilter.create(filterImpl, *filters)
            }
        }
        return this
    }

    open fun or(vararg filters: Filter): Filter {
        if (filters.isEmpty()) {
            throw IllegalArgumentException("Must pass in at least one filter")
        }
        if (filterImpl == null) { filterImpl = OrFilter.create(clone(), *filters); return this }
        filterImpl?.let { filterImpl ->
            when (filterImpl) {
                is OrFilter -> filterImpl.or(*filters)
                else -> this.filterImpl = OrFilter.create(filterImpl, *filters)
            }
        }
        return this
    }

    override fun toString(): String {
        // Output comes from a fresh SQLQueryBuilder and follows the current delegate.
        return buildFilter(SQLQueryBuilder())
    }

    protected open fun copyData(clone: Filter) {
        // The delegate is cloned, not shared, so later and or or calls on the copy extend its own
        // delegate object.
        filterImpl?.also { clone.filterImpl = it.clone() }
    }


}
