/*
 * Models every destination an action button can resolve to as a closed set, so a when over
 * PerformAction must handle each case or fail to compile. Cases with arguments are data classes,
 * and cases without arguments are data objects.
 */
package org.valnoria.ldstools.feature.actionmessage.detail

/**
 * What an action's button leads to: an in-app screen with the values it needs, or a link to open
 * when the app has no screen for it.
 */
sealed interface PerformAction {
    data class QuarterlyReport(val unitNumber: Long) : PerformAction

    /**
     * A data object carries no values, so one shared instance stands for every tithing declaration
     * request.
     */
    data object TithingDeclaration : PerformAction

    /**
     * viewCPPTab opens the profile on its covenant path tab.
     */
    data class ViewProfile(val unitNumber: Long, val individualUuid: String, val viewCPPTab: Boolean) : PerformAction

    data object CovenantPathReport : PerformAction

    data class MembershipAudit(val linkUrl: String) : PerformAction

    data object ViewMissionLeaderDirectory : PerformAction

    /**
     * The organization of the local leader; an orgUuid needs its orgType.
     */
    data class ViewLocalLeader(val orgUuid: String?, val orgType: String?) : PerformAction

    data object ViewSettings : PerformAction

    /**
     * linkUrl is carried as given; nothing here checks or parses it.
     */
    data class Unknown(val linkUrl: String) : PerformAction
}
