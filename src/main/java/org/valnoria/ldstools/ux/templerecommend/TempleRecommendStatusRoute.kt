/*
 * Navigation route for the status report, pairing its route path with the string resource the
 * screen also uses as its app bar title.
 */
package org.valnoria.ldstools.ux.templerecommend

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object TempleRecommendStatusRoute : SimpleNavFragmentRoute(
    "leaderResources/report/temple/recommend/status",
    R.string.report_temple_recommend_status
)
