/*
 * Builds a LIKE comparison as its inner filter, and or() adds more LIKE comparisons on the same or
 * other columns through the base Filter's or.
 */
package org.valnoria.ldstools.database.core.query.filter

import org.valnoria.ldstools.database.core.query.CompareType
import org.valnoria.ldstools.database.core.query.SQLQueryBuilder

/**
 * column LIKE value; or(column, value) adds another LIKE term joined with OR.
 */
class LikeFilter : Filter() {
    companion object {
        @JvmStatic
        fun create(column: String, value: Any?): LikeFilter = LikeFilter().apply {
            filterImpl = CompareFilter.create(column, CompareType.LIKE, value)
        }
    }

    fun or(column: String, value: Any?): LikeFilter {
        // Returns this rather than the base result, so calls chain with the LikeFilter type, e.g.
        // create(a, p).or(b, q).
        or(CompareFilter.create(column, CompareType.LIKE, value))
        return this
    }

    override fun clone(): LikeFilter {
        // A bare LikeFilter has no inner filter, so the clone depends on copyData for all of its
        // state.
        val filter = LikeFilter()
        copyData(filter)
        return filter
    }

    // All of this filter's SQL comes from filterImpl, which create always sets.
    override fun build(queryBuilder: SQLQueryBuilder): String = ""
}
