/*
 * Defines the callbacks the ward missionaries presenter drives on its screen: show a non-empty
 * list, show the empty state, or open a tapped thumbnail.
 */
package org.valnoria.ldstools.ux.missionary.ward

import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView

class WardMissionariesContract {
    interface View {
        fun loadData(missionaries: List<WardMissionaryView>)
        fun showEmpty()
        fun showIndividual(individualThumbnailImageView: IndividualThumbnailImageView)
    }
}
