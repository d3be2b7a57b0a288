/*
 * Converts permission name strings to a set of FinancePermission values. Names that valueOf
 * rejects are dropped, and duplicates collapse.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.data.FinancePermission

internal suspend fun Iterable<String>.toFinancePermissions(): Set<FinancePermission> {
    return mapNotNull {
        try {
            FinancePermission.valueOf(it)
        } catch (e: Exception) {
            null
        }
    }.toSet()
}
