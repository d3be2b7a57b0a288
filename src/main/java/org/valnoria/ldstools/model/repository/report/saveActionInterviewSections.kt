/*
 * Stores action interview sections and their people, then removes stored sections in the listed
 * units whose ids are not listed. The delete runs last, so the ids given decide which sections
 * remain.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.ActionInterviewPerson
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection

internal suspend fun saveActionInterviewSections(
    database: MemberDatabase,
    sections: List<ActionInterviewSection>,
    members: List<ActionInterviewPerson>,
    sectionIds: List<String>,
    unitNumberNumbers: List<Long>,
) {
    database.actionInterviewSectionDao().insertAll(sections)
    database.actionInterviewPersonDao().insertAll(members)
    // Any section in unitNumberNumbers whose id is missing from sectionIds is deleted, including
    // one just inserted above.
    database.actionInterviewSectionDao().deleteSectionsInUnitNumbersAndNotInIds(sectionIds, unitNumberNumbers)
}
