/*
 * Contract for views that expose an individual thumbnail image view.
 */
package org.valnoria.ldstools.ui.binding

import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView

interface IndividualViewWithThumbnail {
    val individualThumbnailView: IndividualThumbnailImageView
}
