/*
 * Invoking the adder appends a list of categories to the wrapped list through addAll.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory

internal class CategoriesAdder(private val categories: MutableList<FinanceCategory>) :
    (List<FinanceCategory>) -> Boolean by categories::addAll
