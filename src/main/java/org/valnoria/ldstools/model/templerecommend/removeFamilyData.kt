/*
 * Clears family recommends for the given proxy flag, as processAndSaveFamilyTempleRecommends does,
 * but inserts nothing.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun removeFamilyData(
    database: MemberDatabase,
    proxy: Boolean,
) = database.familyTempleRecommendDao().deleteFamilyTempleRecommendsByProxy(proxy = proxy)
