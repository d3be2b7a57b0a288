/*
 * Declares the calls a temple list screen must accept from its presenter: open a temple, show the
 * grouped list or an empty message, and update the search bar.
 */
package org.valnoria.ldstools.ux.temple

import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleView
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class AllTemplesListContract {

	interface View {

		fun showTemple(id: Long)

		fun showTempleList(templeList: List<ListItemWithHeader<SimpleTempleView, CharSequence>>)

		fun showEmptyListMessage()

		fun updateSearchBarProperties(empty: Boolean)
	}
}
