/*
 * Renders one SQL join clause: the join keyword, the table name, and an ON condition built by the
 * filter from the shared query builder.
 */
package org.valnoria.ldstools.database.core.query

import org.valnoria.ldstools.database.core.query.filter.Filter

class Join(private val joinType: JoinType, private val table: String, private val filter: Filter) {

    fun buildJoin(queryBuilder: SQLQueryBuilder) =
        "${joinType.joinText} $table ON ${filter.buildFilter(queryBuilder)}"

}
