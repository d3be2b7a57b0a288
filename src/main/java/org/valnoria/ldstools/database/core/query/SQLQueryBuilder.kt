/*
 * Collects the parts of a SELECT in lists plus one combined filter, then writes them in a fixed
 * order in buildQuery. Joins and filters receive the builder when they build, so they format their
 * values through formatValue.
 */
package org.valnoria.ldstools.database.core.query

import org.valnoria.ldstools.database.core.query.filter.AndFilter
import org.valnoria.ldstools.database.core.query.filter.CompareFilter
import org.valnoria.ldstools.database.core.query.filter.Filter

/**
 * Builds one SELECT statement from its fields, tables, joins, filters and order. Filters added one
 * after another are joined with AND. A String value is written as given (a column, an expression or
 * a "?" placeholder); booleans are written as 1 or 0 and numbers as they are.
 */
class SQLQueryBuilder {
    private val fields = mutableListOf<String>()
    private val tables = mutableListOf<String>()
    private val joins = mutableListOf<Join>()
    private val orderBys = mutableListOf<String>()
    private var filter: Filter? = null

    fun field(table: String, column: String, alias: String) {
        fields.add("$table.$column AS $alias")
    }

    fun field(expression: String, alias: String) {
        fields.add("$expression AS $alias")
    }

    fun table(name: String, alias: String) {
        tables.add("$name $alias")
    }

    fun join(table: String, leftColumn: String, rightColumn: String, joinType: JoinType = JoinType.JOIN) {
        // The join condition is a compare filter whose value is the right column name, so
        // formatValue writes it unquoted as leftColumn = rightColumn.
        joins.add(Join(joinType, table, CompareFilter.create(leftColumn, CompareType.EQUAL, rightColumn)))
    }

    fun filter(filter: Filter) {
        // The first filter is stored as it is; each later one is paired with the current filter in
        // an AndFilter, e.g. filter(a) then filter(b) gives AndFilter(a, b).
        this.filter = this.filter?.let { AndFilter.create(it, filter) } ?: filter
    }

    fun filter(column: String, value: Any?) = filter(column, CompareType.EQUAL, value)

    fun filter(column: String, compareType: CompareType, value: Any?) {
        filter(CompareFilter.create(column, compareType, value))
    }

    fun orderBy(vararg orderBys: String) {
        this.orderBys.addAll(orderBys)
    }

    /**
     * A collection becomes a parenthesized list for IN, formatted item by item, e.g. listOf(1,
     * true, null) gives (1, 1, NULL).
     */
    fun formatValue(value: Any?): String = when (value) {
        null -> "NULL"
        is Boolean -> if (value) "1" else "0"
        is Collection<*> -> value.joinToString(", ", "(", ")") { formatValue(it) }
        else -> value.toString()
    }

    /**
     * The order is always fields, tables, joins, WHERE, ORDER BY; e.g. no fields, table("Unit",
     * "u") and orderBy("u.name") give SELECT * FROM Unit u ORDER BY u.name.
     */
    fun buildQuery(): String = buildString {
        append("SELECT ")
        append(if (fields.isEmpty()) "*" else fields.joinToString(", "))
        append(" FROM ")
        append(tables.joinToString(", "))
        // Each join follows the tables, separated by one space, before any WHERE clause.
        joins.forEach { append(' ').append(it.buildJoin(this@SQLQueryBuilder)) }
        // WHERE is written only when the combined filter builds to non-empty text, so a filter
        // that yields an empty string adds no clause.
        filter?.buildFilter(this@SQLQueryBuilder)?.takeIf { it.isNotEmpty() }?.let { append(" WHERE ").append(it) }
        if (orderBys.isNotEmpty()) {
            append(" ORDER BY ")
            append(orderBys.joinToString(", "))
        }
    }
}
