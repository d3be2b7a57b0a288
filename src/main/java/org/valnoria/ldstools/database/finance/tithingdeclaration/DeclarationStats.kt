/*
 * Summed declaration counts for one year, filled by the stats DAO queries.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

data class DeclarationStats(
    val year: Int,
    val potential: Int,
    val full: Int,
    val part: Int,
    val non: Int,
    val leaderDeclared: Int?,
)
