/*
 * Holds one member's entry in an action interview section: section id, member uuid, optional
 * action and status, and the member's order within the section.
 */
package org.valnoria.ldstools.database.member.entities.actioninterviewperson

import org.valroro.membertools.shared.sync.data.ActionInterviewMemberAction
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberStatus

data class ActionInterviewPerson(
    var sectionId: String,
    var uuid: String,
    var action: ActionInterviewMemberAction?,
    var status: ActionInterviewMemberStatus?,
    var sectionOrder: Int,
)
