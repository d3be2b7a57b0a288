/*
 * Builds multi-line subtitle strings for move-record rows. The two getMoveRecordSubjectSubtitle
 * extensions apply the same steps to move-in and move-out individuals. Each writes either an
 * out-of-unit note alone, or else the formatted mrn when it matches the searched one, then a sex
 * and age line, then a head-of-household label. getSubtitle builds the text for household lookup
 * data when no individual was found.
 */
@file:JvmName("MoveRecordPeopleKt")

package org.valnoria.ldstools.model.data.record.movein

import android.content.Context
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual
import org.valnoria.ldstools.ui.compose.text.MrnFormatter
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.util.DateUtil

fun MoveInFoundIndividual.getMoveRecordSubjectSubtitle(
    context: Context,
    mrn: String?,
    includeHead: Boolean = true,
): String {
    // Compared below with the mrn argument exactly as given, so the formatted mrn line appears
    // only when the two strings are equal.
    val formattedMrn = MrnFormatter.removeDashes(this.mrn)
    // Local copies allow smart casts, such as reading ageGroup.label after its null check.
    val sex = sex
    val ageGroup = ageGroup

    return buildString {
        // Out-of-unit records show only this note; the mrn, sex, age and head parts are all
        // skipped.
        if (outOfUnit) {
            append(context.getString(R.string.out_of_unit_record))
        } else {
            if (mrn != null && formattedMrn == mrn) {
                append(MrnFormatter.format(formattedMrn))
                append("\n")
            }
            val age = birthDate?.calculateAge()
            // Only FEMALE and MALE produce text; any other value leaves out the sex part.
            val sexString =
                if (sex == Sex.FEMALE || sex == Sex.MALE) context.getString(sex.stringId()) else null
            val hasSex = sexString != null
            // hasAge holds for an exact age or a known age group, and hasAgeOnly only for an exact
            // age. So hasAgeOnly implies hasAge, and the separator check reduces to hasSex &&
            // hasAge.
            val hasAge = age != null || (ageGroup != null && ageGroup != AgeGroup.UNKNOWN)
            val hasAgeOnly = age != null
            if (hasSex) {
                append(sexString)
            }
            if (hasSex && (hasAgeOnly || hasAge)) {
                append(" - ")
            }
            // An exact age wins over the group. For example, a female aged 34 gives "<female> -
            // 34", while with no birth date and a known group she gets "<female> - <group label>".
            if (hasAgeOnly) {
                append(age)
            } else if (hasAge && ageGroup != null) {
                append(context.getString(ageGroup.label))
            }
            // The newline is added only when this line has content, so no blank line appears.
            if (hasSex || hasAgeOnly || hasAge) {
                append("\n")
            }
            // The head label ends the text with no trailing newline; a non-head ends with a
            // newline whenever a sex or age part was written.
            if (includeHead) {
                if (head) {
                    append(context.getString(R.string.head_of_household))
                }
            }
        }
    }
}

/**
 * Always writes the birth-date line, then sex, prior unit name and country, each only when
 * present. Trimming removes the trailing newline left when the country is null.
 */
internal fun getSubtitle(lookupData: HouseholdLookupData, context: Context): String? {
    val sex = lookupData.sex

    val subtitle = buildString {
        append(
            context.getString(
                R.string.birth_date_and_value,
                DateUtil.formatDayEventDate(context, lookupData.birthDate)
            )
        )
        append("\n")

        // Unlike the individual subtitles, any non-null sex is shown here, not just female or
        // male.
        if (sex != null) {
            append(context.getString(sex.stringId()))
            append("\n")
        }
        lookupData.priorUnitName?.let {
            append(it)
            append("\n")
        }
        lookupData.countryName?.let {
            append(it)
        }
    }
    // A blank result becomes null, so callers get either text or nothing.
    return subtitle.trim().nullIfBlank()
}

/**
 * Mirrors the move-in version step for step for a move-out individual; the two must be changed
 * together if their output should stay alike.
 */
fun MoveOutFoundIndividual.getMoveRecordSubjectSubtitle(
    context: Context,
    mrn: String?,
    includeHead: Boolean = true,
): String {
    val formattedMrn = MrnFormatter.removeDashes(this.mrn)
    val sex = sex
    val ageGroup = ageGroup

    return buildString {
        if (outOfUnit) {
            append(context.getString(R.string.out_of_unit_record))
        } else {
            if (mrn != null && formattedMrn == mrn) {
                append(MrnFormatter.format(formattedMrn))
                append("\n")
            }
            val age = birthDate?.calculateAge()
            val sexString =
                if (sex == Sex.FEMALE || sex == Sex.MALE) context.getString(sex.stringId()) else null
            val hasSex = sexString != null
            val hasAge = age != null || (ageGroup != null && ageGroup != AgeGroup.UNKNOWN)
            val hasAgeOnly = age != null
            if (hasSex) {
                append(sexString)
            }
            if (hasSex && (hasAgeOnly || hasAge)) {
                append(" - ")
            }
            if (hasAgeOnly) {
                append(age)
            } else if (hasAge && ageGroup != null) {
                append(context.getString(ageGroup.label))
            }
            if (hasSex || hasAgeOnly || hasAge) {
                append("\n")
            }
            if (includeHead) {
                if (head) {
                    append(context.getString(R.string.head_of_household))
                }
            }
        }
    }
}
