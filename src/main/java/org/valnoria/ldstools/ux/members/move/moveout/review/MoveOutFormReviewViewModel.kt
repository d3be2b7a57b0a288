package org.valnoria.ldstools.ux.members.move.moveout.review

import android.content.Context
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData
import org.valnoria.ldstools.model.data.record.movein.MoveRecordSubject
import org.valnoria.ldstools.model.repository.record.MoveOutTargetHousehold
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ext.insertSeparators

/**
 * A divider is inserted only where a head entry is directly followed by a non-head entry, so heads
 * are expected to come first in the list.
 */
private fun List<DisplayIndividual>.toMoveRecordSubject(context: Context): List<MoveRecordSubject> =
    map { subject ->
        MoveRecordSubject.Data(
            name = subject.displayName,
            subtitle = subject.getMoveRecordSubjectSubtitle(context),
            head = subject.head,
        )
    }.insertSeparators { before: MoveRecordSubject.Data?, after: MoveRecordSubject.Data? ->
        if (before?.head == true && after?.head == false) {
            MoveRecordSubject.Divider
        } else {
            null
        }
    }

private fun DisplayIndividual.getMoveRecordSubjectSubtitle(context: Context, includeHead: Boolean = true): String {
    val sb = StringBuilder()

    val birthDate = birthDate
    // Only female and male get a label; any other value leaves the sex part out.
    val sex = sex.takeIf { it == Sex.FEMALE || it == Sex.MALE }?.stringId()?.let(context::getString)
    val age = birthDate?.calculateAge()
    val ageGroup = ageGroup
    val hasAgeGroup = ageGroup != AgeGroup.UNKNOWN

    sex?.let(sb::append)
    // The separator is added only when text exists on both sides, e.g. "Female - 34" but just
    // "Female" without an age.
    if (sex != null && (age != null || hasAgeGroup)) {
        sb.append(" - ")
    }
    // An exact age wins over the age group; the group is the fallback when there is no birth date.
    if (age != null) {
        sb.append(age)
    } else if (hasAgeGroup) {
        sb.append(context.getString(ageGroup.label))
    }
    if (sex != null || age != null || hasAgeGroup) {
        sb.appendLine()
    }
    if (includeHead && head) {
        sb.append(context.getString(R.string.head_of_household))
    }

    return sb.toString()
}

private fun MoveOutTargetHousehold.toMoveRecordSubjectData(context: Context): MoveRecordSubject.Data? {
    // A subtitle from lookup data is shown only when that data also supplies the name.
    val subtitle: String? = if (householdName != null || mrn != null) {
        null
    } else {
        lookupData?.getSubtitle(context)
    }

    // Returns null when no name source is available, so the target household is then not shown.
    val name = householdName ?: mrn?.nullIfBlank() ?: lookupData?.name ?: return null

    return MoveRecordSubject.Data(
        name = name,
        subtitle = subtitle,
    )
}

private fun TargetHouseholdLookupData.getSubtitle(context: Context): String? {
    val sex = sex
    val sb = StringBuilder()
    sb.append(context.getString(R.string.birth_date_and_value, DateUtil.formatDayEventDate(context, birthDate)))
    sb.appendLine()
    sex?.let {
        sb.append(context.getString(it.stringId()))
        sb.appendLine()
    }
    countryName?.let(sb::append)
    // Trimming drops the trailing newline; an all-blank result becomes null.
    return sb.toString().trim().nullIfBlank()
}
