/*
 * Mutable row tying a person uuid to a section with action and status.
 */
package org.valnoria.ldstools.model.db.member.actioninterviewperson

data class ActionInterviewPerson(
    var sectionId: String = "",
    var uuid: String = "",
    var action: String = "",
    var status: String = "",
    var sectionOrder: Int = 0,
)
