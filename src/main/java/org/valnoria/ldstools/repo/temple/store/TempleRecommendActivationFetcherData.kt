/*
 * Holds the fetched activation DTOs. proxyData is nullable, so a missing proxy fetch is told apart
 * from an empty one.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActivations

data class TempleRecommendActivationFetcherData(
    val data: List<DtoTempleRecommendActivations>,
    val proxyData: List<DtoTempleRecommendActivations>?,
)
