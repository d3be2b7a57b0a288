/*
 * Collapses a list of calling holders to one entry per position UUID, keeping positions in
 * first-seen order; groupBy never yields an empty group, so no position is dropped.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual

internal fun findAllOrgCallingsByIdCallings(
    callings: List<DisplayCallingIndividual>,
): List<DisplayCallingIndividual> =
    callings.groupBy { it.positionUuid }
        .mapNotNull { (_, callingsForOrg) ->
            // One entry per position, preferring someone who is not out of unit
            if (callingsForOrg.size > 1) {
                // Example: holders [A out of unit, B in unit, C in unit] yield B, while [A out, B
                // out] falls back to A.
                callingsForOrg
                    .firstOrNull { !it.outOfUnit }
                    ?: callingsForOrg.firstOrNull()
            } else {
                callingsForOrg.firstOrNull()
            }
        }
