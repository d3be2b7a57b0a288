/*
 * Holds a list of individuals along with two flags: whether the context is a stake, and whether
 * photos are enabled.
 */
package org.valnoria.ldstools.model.data.record.ordinance

import org.valnoria.ldstools.database.member.entities.individual.ListIndividual

class OrdinanceCandidates(
    val candidates: List<ListIndividual>,
    val isStake: Boolean,
    val photoEnabled: Boolean
)
