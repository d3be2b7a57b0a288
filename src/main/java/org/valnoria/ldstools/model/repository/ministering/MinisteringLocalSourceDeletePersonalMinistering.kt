/*
 * Deletes personal ministering assignments, companions and assigned ministers that match the proxy
 * flag, one after another on the IO dispatcher.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.database.member.MemberDatabase

suspend fun MinisteringLocalSource.deletePersonalMinistering(
    database: MemberDatabase,
    proxy: Boolean,
): Int = withContext(Dispatchers.IO) {
    database.personalMinisteringAssignmentDao().deleteAllByProxy(proxy)
    database.personalMinisteringCompanionDao().deleteAllByProxy(proxy)
    // Only this last delete's count becomes the returned Int.
    database.personalAssignedMinisterDao().deleteAllByProxy(proxy)
}
