/*
 * Lists the tabs of an individual's profile, each paired with the string resource id of its title.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import org.valnoria.ldstools.R

enum class ProfileTab(
    val title: Int,
) {
    Contact(R.string.contact),
    Household(R.string.household),
    CallingsAndClasses(R.string.callings_and_classes),
    MembershipInfo(R.string.ind_membership_info),
    Ministering(R.string.htvt_header),
    CovenantPath(R.string.covenant_path_progress),
}
