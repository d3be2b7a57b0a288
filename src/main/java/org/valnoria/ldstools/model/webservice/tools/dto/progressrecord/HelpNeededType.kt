/*
 * Lists the kinds of help a person may need, plus an UNKNOWN value.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

enum class HelpNeededType {
    UNKNOWN,
    NEEDS_MEMBER_FRIEND,
    NEEDS_SUPPORT_KEEPING_COMMITMENTS,
    NEEDS_HELP_GETTING_TO_CHURCH,
    NEEDS_TO_MEET_BISHOP
}
