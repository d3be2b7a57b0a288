/*
 * Relays the position DAO's Boolean flow for the exception-calling question, passing the
 * exceptionCallings list straight into the query.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Boolean>.emitUserHasExceptionCallingInOrg(
    individualUuids: List<String?>,
    repository: OrganizationRepository,
    uuid: String,
    exceptionCallings: List<String>,
) {
    // Nothing is filtered here, so the DAO query alone decides how exceptionCallings affects the
    // result.
    repository.memberDatabaseWrapper.getDatabase().positionDao().individualsHaveExceptionCallingInOrg(
        individualUuids,
        uuid,
        exceptionCallings,
    )
        .let { emitAll(it) }
}
