/*
 * Groups one individual's actions, by UUID, with messages held apart from each action's own
 * messages.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valnoria.ldstools.core.data.individual.IndividualUuid

data class TempleRecommendActions(
    val uuid: IndividualUuid,
    val actions: List<TempleRecommendAction>,
    val messages: List<TempleRecommendMessage>,
)
