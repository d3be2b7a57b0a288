/*
 * Treats any non-empty permission set as having finance access.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.data.FinancePermission

internal suspend fun Set<FinancePermission>.hasFinances(): Boolean {
    return isNotEmpty()
}
