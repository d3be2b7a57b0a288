/*
 * Key for an individual's actions; data-class equality compares both UUID and proxy.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valnoria.ldstools.core.data.individual.IndividualUuid

data class TempleRecommendActionsKey(
    val uuid: IndividualUuid,
    val proxy: Boolean,
)
