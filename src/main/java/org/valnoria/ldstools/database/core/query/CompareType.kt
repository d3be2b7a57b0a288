/*
 * Comparison operators a query filter can apply, including null checks and set membership.
 */
package org.valnoria.ldstools.database.core.query

enum class CompareType {
    EQUAL,
    NOT_EQUAL,
    LESS_THAN,
    GREATER_THAN,
    LESS_THAN_EQUAL,
    GREATER_THAN_EQUAL,
    LIKE,
    IN,
    NOT_IN,
    IS_NULL,
    NOT_NULL,
}
