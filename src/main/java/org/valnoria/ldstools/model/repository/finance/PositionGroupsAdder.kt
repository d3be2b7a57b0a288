/*
 * Invoking the adder appends a list of position groups to the wrapped list through addAll.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup

internal class PositionGroupsAdder(private val positionGroups: MutableList<FinancePositionGroup>) :
    (List<FinancePositionGroup>) -> Boolean by positionGroups::addAll
