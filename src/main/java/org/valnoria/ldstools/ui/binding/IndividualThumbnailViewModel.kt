/*
 * Click and long-click callbacks for an individual's thumbnail view.
 */
package org.valnoria.ldstools.ui.binding

interface IndividualThumbnailViewModel {
    fun individualClicked(view: IndividualViewWithThumbnail)
    fun individualLongClicked(item: Any): Boolean
}
