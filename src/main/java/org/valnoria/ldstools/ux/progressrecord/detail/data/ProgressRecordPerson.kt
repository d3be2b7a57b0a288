/*
 * Models a closed set of item variants (headers, people, ministering entries, buttons, info text
 * and dividers), each holding only its own data, so code can branch on them with an exhaustive
 * when.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.model.data.ministering.MemberMinisteringCompanion

/**
 * Because the class is sealed, a when over it needs no else branch, and adding a subtype breaks
 * such expressions until the new case is handled.
 */
sealed class ProgressRecordPerson {
    data class Header(
        @StringRes val headerId: Int,
        val primary: Boolean = true,
    ) : ProgressRecordPerson()

    /**
     * Only personId and displayName are required; every other field may be null.
     */
    data class Person(
        val personId: String,
        val displayName: String,
        val individualUuid: String?,
        val householdUuid: String?,
        val unitNumber: Long?,
        val individualId: Long?,
        val additionalInfo: String?,
    ) : ProgressRecordPerson()

    data class MinisteringCompanion(
        val companion: MemberMinisteringCompanion,
    ) : ProgressRecordPerson()

    data class MinisteringHousehold(
        val household: DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers,
    ) : ProgressRecordPerson()

    data class MinisteringIndividual(
        val individual: DisplayMinisteringAssigned.DisplayMinisteringIndividual,
    ) : ProgressRecordPerson()

    data class Button(
        val button: ProgressRecordButton,
        @StringRes val buttonText: Int,
    ) : ProgressRecordPerson()

    /**
     * textColorAttr is a theme attribute, not a color, so it must be resolved against a theme.
     */
    data class InfoText(
        val title: String,
        val subtitle: String? = null,
        @DrawableRes val icon: Int? = null,
        @AttrRes val textColorAttr: Int = android.R.attr.textColorPrimary,
    ) : ProgressRecordPerson()

    data class Divider @JvmOverloads constructor(
        val indented: Boolean = false,
    ) : ProgressRecordPerson()
}
