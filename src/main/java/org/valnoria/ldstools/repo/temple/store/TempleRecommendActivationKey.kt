/*
 * Two store keys that pick issued or active recommends, each with a search text.
 */
package org.valnoria.ldstools.repo.temple.store

sealed interface TempleRecommendActivationKey {
    data class AwaitingActivation(val searchText: String) : TempleRecommendActivationKey
    data class Activated(val searchText: String) : TempleRecommendActivationKey
}
