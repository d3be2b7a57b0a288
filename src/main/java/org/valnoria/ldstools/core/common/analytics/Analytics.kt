/*
 * Declares the analytics operations: logging events by name, with a parameter map or as an
 * Analytic, logging screens, setting the account id, keeping dimensions and the stake property up
 * to date, clearing them, signing out and uploading. The nested objects hold fixed strings for
 * dimension values and user property keys.
 */
package org.valnoria.ldstools.core.common.analytics

import org.valroro.membertools.shared.analytics.Analytic

interface Analytics {
    fun setChurchAccountId(churchAccountId: String?)

    fun logEvent(eventName: String)

    fun logDevEvent(eventName: String)

    fun logScreen(screenName: String)

    fun logEvent(analytic: Analytic)

    fun logEvent(eventName: String, params: Map<String, Any>)

    fun signOut()

    fun updateDimensions()

    fun updateStakeProperty()

    fun clearDimensions()

    fun upload()

    object Dimensions {
        const val USER_TYPE_MEMBER = "Member"
        const val USER_TYPE_LEADER = "Leader"
        const val USER_TYPE_WARD_COUNCIL = "Ward Council"
        const val AUTO_UPDATE_DISABLED = "Disabled"
        const val AUTO_UPDATE_ENABLED = "Enabled"
        const val WEEK_DAY_MON_SAT = "Monday through Saturday"
        const val WEEK_DAY_SUNDAY = "Sunday"
    }

    object UserProperties {
        const val USER_TYPE = "UserType"
        const val STAKE = "Stake"
        const val AUTO_UPDATE = "AutoUpdate"
        const val WEEKDAY = "Weekday"
    }
}
