/*
 * Builds an OR of filters. create returns an outer OrFilter whose inner filter holds the given
 * filters. or() either forwards new filters to that inner filter or flattens them into its own
 * list. build writes the list joined with OR and wraps nested conjunctions in parentheses.
 */
package org.valnoria.ldstools.database.core.query.filter

import org.valnoria.ldstools.database.core.query.SQLQueryBuilder

/**
 * The OR counterpart of AndFilter: its filters are joined with " OR ".
 */
@Suppress("FunctionName")
class OrFilter : ConjunctionFilter() {
    companion object {
        @JvmStatic
        fun create(vararg filters: Filter): OrFilter {
            // Two OrFilters are made: the one returned to the caller, and an inner one from
            // newInstance that holds the filters and is stored as filterImpl.
            return OrFilter().apply {
                filterImpl = newInstance(*filters)
            }
        }

        private fun newInstance(vararg filters: Filter): OrFilter {
            // At least one filter is required; an empty call throws IllegalArgumentException.
            if (filters.isEmpty()) {
                throw IllegalArgumentException("Must pass in at least one filter")
            }
            return OrFilter().also {
                it.or(*filters)
            }
        }
    }

    override fun clone(): OrFilter {
        val filter = OrFilter()
        copyData(filter)
        return filter
    }

    override fun build(queryBuilder: SQLQueryBuilder): String = buildString {
        var isFirst = true
        for (filter in filters) {
            if (!isFirst) {
                append(" OR ")
            }

            // A filter counts as a conjunction if it is one or wraps one as its inner filter, so a
            // and AndFilter(b, c) are written as a OR (b AND c).
            val isConjunction = filter is ConjunctionFilter || (filter.filterImpl as? ConjunctionFilter) != null

            val filterSql = filter.buildFilter(queryBuilder)
            // A conjunction that builds to empty text is written as nothing, without empty
            // parentheses.
            if (isConjunction && filterSql.isNotEmpty()) {
                append('(')
                append(filterSql)
                append(')')
            } else {
                append(filterSql)
            }

            isFirst = false
        }
    }

    override fun or(vararg filters: Filter): OrFilter {
        if (filters.isEmpty()) {
            throw IllegalArgumentException("Must pass in at least one filter")
        }
        // When this filter has an inner filter, the new filters go to it and this filter's own
        // list stays untouched.
        filterImpl?.let { filterImpl ->
            filterImpl.or(*filters)
            return this
        }
        filters.forEach { filter ->
            filter.filterImpl?.let { filterImpl ->
                or(filterImpl)
            } ?: run {
                if (filter is OrFilter) {
                    this.filters.addAll(filter.filters)
                } else {
                    this.filters.add(filter)
                }
            }
        }
        return this
    }

    override fun and(vararg filters: Filter): OrFilter {
        // The base and() does the work; this override only returns the OrFilter type so calls can
        // chain.
        super.and(*filters)
        return this
    }
}
