/*
 * Lists the detail tabs, each carrying the string resource id used as its tab title. All are
 * singletons except ProgressRecord, which holds a record id and an isUser flag.
 */
package org.valnoria.ldstools.ux.directory.detail

import org.valnoria.ldstools.R

sealed class DirectoryDetailTab(
    val title: Int
) {
    object Contact : DirectoryDetailTab(R.string.contact)
    object Household : DirectoryDetailTab(R.string.household)
    object Ministering : DirectoryDetailTab(R.string.htvt_header)
    object CallingsAndClasses : DirectoryDetailTab(R.string.callings_and_classes)
    object MembershipInfo : DirectoryDetailTab(R.string.ind_membership_info)
    class ProgressRecord(val recordId: String, val isUser: Boolean) : DirectoryDetailTab(R.string.my_covenant_path)
    object MissionaryProgress : DirectoryDetailTab(R.string.missionary_progress_record)
}
