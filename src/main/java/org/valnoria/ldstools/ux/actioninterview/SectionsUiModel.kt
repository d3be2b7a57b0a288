/*
 * Sealed row types, so the section list can draw headers and sections in one list with an
 * exhaustive when.
 */
package org.valnoria.ldstools.ux.actioninterview

import androidx.annotation.StringRes
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection

/**
 * The rows of the section list: a group's title, then the sections of that group.
 */
sealed interface SectionsUiModel {
    /**
     * title is a string resource id, resolved by whatever draws the header.
     */
    data class Header(@StringRes val title: Int) : SectionsUiModel

    data class Section(val value: ActionInterviewSection) : SectionsUiModel
}
