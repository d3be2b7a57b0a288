/*
 * Pairs the year and filter so combine can emit them as one value.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

internal object StatPairBuilder {
    fun build(fiscalYear: Int?, filter: org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType) = fiscalYear to filter
}
