/*
 * Join kinds, each holding the SQL keyword Join writes before the table.
 */
package org.valnoria.ldstools.database.core.query

enum class JoinType(val joinText: String) {
    JOIN("JOIN"),
    LEFT_JOIN("LEFT JOIN"),
    RIGHT_JOIN("RIGHT JOIN"),
}
