/*
 * Invoking the adder appends one account to the wrapped list and returns add's result.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount

internal class AccountsAdder(private val accounts: MutableList<FinanceAccount>) :
    (FinanceAccount) -> Boolean by accounts::add
