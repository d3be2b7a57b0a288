/*
 * Builds the data for a ministering district's page. It looks up the district by UUID, counts the
 * district's companionships and its interviews in the current quarter, and turns those counts into
 * three page entries. All reads go through the given MemberDatabase; dateUtil comes from the
 * MinisteringLocalSource receiver.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlin.collections.listOf
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.ldstools.model.data.ministering.MinisteringType as PageMinisteringType
import org.valnoria.ldstools.model.data.ministering.district.MinisteringDistrictPageData
import org.valnoria.ldstools.model.data.ministering.district.MinisteringDistrictPageData.DistrictPageInfo

internal suspend fun MinisteringLocalSource.loadMinisteringDistrictPageData(
    database: MemberDatabase,
    uuid: String,
    unitNumber: Long,
    type: MinisteringType,
): MinisteringDistrictPageData? {
    // An unknown district UUID yields null before any counts are queried.
    val district = database.ministeringDistrictDao().findByUuid(uuid) ?: return null
    // The quarter is taken at call time, and only its months are passed to the interview count.
    val quarter = dateUtil.getQuarter()
    val interviewCount =
        database.ministeringInterviewDao().findInterviewCountForDistrict(uuid, quarter.months).toInt()
    // Unlike the interview count, the companionship count is not limited to the quarter.
    val companionshipCount = database.ministeringCompanionDao().findCompanionshipCountForDistrict(uuid).toInt()
    // NOT_INTERVIEWED is derived rather than queried, e.g. 12 companionships with 5 interviews
    // gives 7; it can go negative if interviews outnumber companionships.
    val districtPages = listOf(
        DistrictPageInfo(DistrictPage.ALL, companionshipCount),
        DistrictPageInfo(DistrictPage.NOT_INTERVIEWED, companionshipCount - interviewCount),
        DistrictPageInfo(DistrictPage.INTERVIEWED, interviewCount),
    )
    // The unit number and type come from the caller, not from the district row.
    // The page data still holds the older model MinisteringType; both enums share their names.
    return MinisteringDistrictPageData(districtPages, district.name, unitNumber, uuid, PageMinisteringType.valueOf(type.name))
}
