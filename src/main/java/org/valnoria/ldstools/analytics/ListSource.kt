/*
 * Maps each list source to the readable label held in value; for example, BIRTHDAY_LIST carries
 * "Birthday List".
 */
package org.valnoria.ldstools.analytics

enum class ListSource(val value: String) {
    UNKNOWN(""),
    ACTION_INTERVIEW("Action Interview"),
    BIRTHDAY_LIST("Birthday List"),
    CUSTOM_LIST("Custom List"),
    MINISTERING_DISTRICT("Ministering District"),
    /**
     * Assigned and unassigned household lists are separate sources, each with its own label.
     */
    MINISTERING_HOUSEHOLD_LIST("Ministering Assigned Household List"),
    MINISTERING_UNASSIGNED_HOUSEHOLD_LIST("Ministering Unassigned Household List"),
    MEMBERS_MOVED_IN("Members Moved In"),
    MEMBERS_MOVED_OUT("Members Moved Out"),
    ORGANIZATION_LIST_ITEMS("Organization List Items"),
    ORGANIZATION_MEMBER_LIST("Organization Member List"),
    UNIT_STATISTICS_INDIVIDUALS_LIST("Unit Statistics Individuals List"),
    QUARTERLY_REPORT_ENTRY_INDIVIDUALS("Quarterly Report Entry Individuals List"),
}
