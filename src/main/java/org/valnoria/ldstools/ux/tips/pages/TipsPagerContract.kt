/*
 * Defines the calls the tips pager presenter makes on its view and the Page data each tip slide is
 * built from.
 */
package org.valnoria.ldstools.ux.tips.pages

import android.support.annotation.StringRes

class TipsPagerContract {

    interface View {

        fun promptForPermissions()

        fun close()

        fun setupPages(pages: List<Page>)
    }

    data class Page(val versionId: Long, val versionName: String, @StringRes val title: Int)
}
