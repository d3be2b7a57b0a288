/*
 * Declares the screen operations the serving-missionaries presenter drives: a list or empty state,
 * a photo, a mission address or boundaries, and an email tagged with an analytics source.
 */
package org.valnoria.ldstools.ux.missionary.serving

import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.domain.missionary.Missionary

class ServingMissionariesContract {

    interface View {
        fun showMissionaryPhoto(individualId: Long)

        fun sendEmail(emailAddress: String, source: Parameter.EmailSourceValue)

        fun showMissionAddress(missionAddress: String)

        fun showMissionBoundaries(individualId: Long, missionName: String)

        fun loadData(missionaries: List<Missionary>)

        fun showEmpty()
    }
}
