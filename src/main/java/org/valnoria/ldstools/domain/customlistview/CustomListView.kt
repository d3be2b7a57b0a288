/*
 * Shows the list name, or an empty string when the name is null.
 */
package org.valnoria.ldstools.domain.customlistview

class CustomListView : CustomListViewBaseRecord() {

    override fun toString() = name ?: ""

}
