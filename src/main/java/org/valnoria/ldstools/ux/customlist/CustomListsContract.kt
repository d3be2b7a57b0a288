/*
 * Declares the callbacks the presenter uses to show, open or reload custom lists and report
 * failures.
 */
package org.valnoria.ldstools.ux.customlist

import org.valnoria.ldstools.domain.customlistview.CustomListView

class CustomListsContract {

    interface View {
        fun openList(customListView: CustomListView)
        fun setRefreshing(refreshing: Boolean)
        fun showCustomLists(customLists: MutableList<CustomListView>)
        fun showLoadFailedMessage()
    }
}
