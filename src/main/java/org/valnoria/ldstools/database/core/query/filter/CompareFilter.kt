/*
 * Holds one column, operator and value, and turns them into a single SQL comparison, formatting
 * the value through the query builder that asks for it.
 */
package org.valnoria.ldstools.database.core.query.filter

import org.valnoria.ldstools.database.core.query.CompareType
import org.valnoria.ldstools.database.core.query.SQLQueryBuilder

/**
 * One comparison of a column with a value; IS_NULL and NOT_NULL take no value.
 */
class CompareFilter : Filter() {
    private var column: String = ""
    private var compareType: CompareType = CompareType.EQUAL
    private var value: Any? = null

    companion object {
        @JvmStatic
        fun create(column: String, compareType: CompareType, value: Any?): CompareFilter = CompareFilter().apply {
            this.column = column
            this.compareType = compareType
            this.value = value
        }
    }

    override fun clone(): CompareFilter {
        // create copies column, operator and value; copyData then carries the base Filter's own
        // state over to the new object.
        val filter = create(column, compareType, value)
        copyData(filter)
        return filter
    }

    override fun build(queryBuilder: SQLQueryBuilder): String {
        // The value is formatted for every operator, even IS_NULL and NOT_NULL, which ignore it;
        // e.g. column age, GREATER_THAN and 30 give age > 30, and IN with listOf(1, 2) gives age
        // IN (1, 2).
        val value = queryBuilder.formatValue(value)
        return when (compareType) {
            CompareType.EQUAL -> "$column = $value"
            CompareType.NOT_EQUAL -> "$column != $value"
            CompareType.LESS_THAN -> "$column < $value"
            CompareType.GREATER_THAN -> "$column > $value"
            CompareType.LESS_THAN_EQUAL -> "$column <= $value"
            CompareType.GREATER_THAN_EQUAL -> "$column >= $value"
            CompareType.LIKE -> "$column LIKE $value"
            CompareType.IN -> "$column IN $value"
            CompareType.NOT_IN -> "$column NOT IN $value"
            CompareType.IS_NULL -> "$column IS NULL"
            CompareType.NOT_NULL -> "$column IS NOT NULL"
        }
    }
}
