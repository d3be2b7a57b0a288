/*
 * Action types, most of them paired as due-soon and past-due for the same task. UNKNOWN is the
 * remaining fallback value.
 */
package org.valroro.membertools.shared.data.actionsmessages

enum class ActionType {
    TITHING_DECLARATION_DUE_SOON,
    TITHING_DECLARATION_PAST_DUE,
    MEMBERSHIP_AUDIT_DUE_SOON,
    MEMBERSHIP_AUDIT_PAST_DUE,
    QUARTERLY_REPORT_DUE_SOON,
    QUARTERLY_REPORT_PAST_DUE,
    TEMPLE_RECOMMEND_EXPIRING_SOON,
    MEMBER_PROFILE_REVIEW,
    PROGRESS_RECORD_REVIEW,
    UNKNOWN,
    ;

    /**
     * Empty, so extension functions can be declared on ActionType.Companion and called on the type
     * name.
     */
    companion object
}
