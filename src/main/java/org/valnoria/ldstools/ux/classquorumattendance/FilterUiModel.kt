/*
 * Filter choice: an all-classes entry with an Int title, or one wrapped org filter.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter

sealed class FilterUiModel {
    data class AllClasses(val title: Int) : FilterUiModel()
    data class Filter(val org: OrgFilter) : FilterUiModel()
}
