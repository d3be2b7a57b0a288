/*
 * Packs the three table inputs into one Triple, so a single value can pass through the
 * transformLatest stages.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal inline fun combineTableInputs(
    years: List<Int>,
    unit: ChurchUnit?,
    statType: TithingDeclarationStatType,
) = Triple(years, unit, statType)
