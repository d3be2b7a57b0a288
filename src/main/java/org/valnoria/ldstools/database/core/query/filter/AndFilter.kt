/*
 * AndFilter joins filters with SQL AND. create returns a wrapper whose filterImpl is an inner
 * AndFilter holding the flattened terms, so later and calls extend that inner list instead of
 * nesting deeper. build renders the children in order, and clone deep-copies the delegate and the
 * children through copyData.
 */
package org.valnoria.ldstools.database.core.query.filter

import org.valnoria.ldstools.database.core.query.SQLQueryBuilder

@Suppress("FunctionName")
class AndFilter : ConjunctionFilter() {
    companion object {
        /**
         * Creates an AndFilter with the passed in filters.
         *
         * @param filters list of filters to AND.  Must have at least one.
         * @return newly created AndFilter
         */
        @JvmStatic
        fun create(vararg filters: Filter): AndFilter {
            return AndFilter().apply {
                filterImpl = newInstance(*filters)
            }
        }

        /**
         * Filling a fresh AndFilter with no delegate through and flattens any AndFilter arguments
         * into its list.
         */
        private fun newInstance(vararg filters: Filter): AndFilter {
            if (filters.isEmpty()) {
                throw IllegalArgumentException("Must pass in at least one filter")
            }
            return AndFilter().also {
                it.and(*filters)
            }
        }

    }

    override fun clone(): AndFilter {
        val filter = AndFilter()
        copyData(filter)
        return filter
    }

    override fun build(queryBuilder: SQLQueryBuilder): String = buildString {
        var isFirst = true
        for (filter in filters) {
            if (!isFirst) {
                append(" AND ")
            }

            // Children that are conjunctions, or that delegate to one, are parenthesised, so a
            // term a followed by an OR of b and c renders "a AND (b OR c)". Empty child SQL is
            // appended without parentheses, and an empty list builds an empty string.
            val isConjunction = filter is ConjunctionFilter || (filter.filterImpl as? ConjunctionFilter) != null

            val filterSql = filter.buildFilter(queryBuilder)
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

    override fun and(vararg filters: Filter): AndFilter {
        if (filters.isEmpty()) {
            throw IllegalArgumentException("Must pass in at least one filter")
        }
        // Once a delegate exists, new terms go to it, so this filter stays only a wrapper.
        filterImpl?.let { filterImpl ->
            filterImpl.and(*filters)
            return this
        }
        filters.forEach { filter ->
            filter.filterImpl?.let { filterImpl ->
                // recursively call and so the filterImpl is properly resolved
                and(filterImpl)
            } ?: run {
                // An AndFilter without a delegate gives up its children directly, merging nested
                // ANDs into one flat list. Any other filter becomes a single term.
                if (filter is AndFilter) {
                    this.filters.addAll(filter.filters)
                } else {
                    this.filters.add(filter)
                }
            }
        }
        return this
    }

    /**
     * Filter.or moves the current state into an OrFilter delegate; this override only narrows the
     * return type.
     */
    override fun or(vararg filters: Filter): AndFilter {
        super.or(*filters)
        return this
    }

    override fun copyData(clone: Filter) {
        super.copyData(clone)
    }
}
