/*
 * List rows: header labels, and members tagged with their header's text.
 */
package org.valnoria.ldstools.ux.members.withcallings

sealed class UiModel {
    data class Header(val value: String) : UiModel()
    data class Member(val value: MemberWithCallingUiModel, val headerValue: String) : UiModel()
}
