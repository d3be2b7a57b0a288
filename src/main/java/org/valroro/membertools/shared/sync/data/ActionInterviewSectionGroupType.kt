/*
 * Groups that each action-interview section type is filed under.
 */
package org.valroro.membertools.shared.sync.data

enum class ActionInterviewSectionGroupType {
    BAPTISM,
    OVERDUE_ORDINATION,
    YOUTH,
    MISSION,
}
