/*
 * Lists the three categories a declaration statistic can be computed for.
 */
package org.valnoria.ldstools.core.finance.tithingdeclaration

enum class TithingDeclarationStatType {
    ALL,
    ADULT,
    MELCHIZEDEK,
}
