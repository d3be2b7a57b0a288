/*
 * Tabs of the missionary list screen, each paired with a title string resource.
 */
package org.valnoria.ldstools.ux.missionary.list

import org.valnoria.ldstools.R

enum class MissionaryPages(val title: Int) {
    REFERRALS(R.string.referrals),
    MISSIONARIES(R.string.missionaries),
}
