/*
 * Invoking the adder appends a list of permission entities to the wrapped list through addAll.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.permission.FinancePermissionEntity

internal class PermissionsAdder(private val permissions: MutableList<FinancePermissionEntity>) :
    (List<FinancePermissionEntity>) -> Boolean by permissions::addAll
