/*
 * Each entry is either a Header holding a string resource ID or a Member row model.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import androidx.annotation.StringRes

/**
 * Flattened list of age group headers and the members under each.
 */
sealed class UiModel {
    data class Header(@StringRes val value: Int) : UiModel()
    data class Member(val value: MemberWithoutCallingUiModel) : UiModel()
}
