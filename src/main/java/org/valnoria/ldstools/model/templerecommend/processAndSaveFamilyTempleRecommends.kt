package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.templerecommend.FamilyTempleRecommendEntity

internal suspend fun processAndSaveFamilyTempleRecommends(
    database: MemberDatabase,
    proxy: Boolean,
    familyRecommends: List<FamilyTempleRecommendEntity>,
) {
    // Replace the stored recommends for this proxy flag with the new list
    database.familyTempleRecommendDao().deleteFamilyTempleRecommendsByProxy(proxy = proxy)
    // The delete runs first, so rows for this proxy flag that are missing from the new list are
    // not kept; an empty list leaves none.
    database.familyTempleRecommendDao().insertAll(familyRecommends)
}
