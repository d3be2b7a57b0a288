/*
 * Pairs a church unit with paged recommend status individuals; the unit is private, so callers
 * read only the paging data.
 */
package org.valnoria.ldstools.model.templerecommend

import androidx.paging.PagingData
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.templerecommend.RecommendStatusIndividual

data class RecommendStatusIndividuals(
    private val unit: ChurchUnit,
    val pagingData: PagingData<RecommendStatusIndividual>,
)
