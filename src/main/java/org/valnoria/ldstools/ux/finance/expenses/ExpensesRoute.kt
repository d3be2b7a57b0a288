/*
 * Names the navigation route for the expenses fragment as finance/expenses.
 */
package org.valnoria.ldstools.ux.finance.expenses

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object ExpensesRoute : SimpleNavFragmentRoute("finance/expenses")
