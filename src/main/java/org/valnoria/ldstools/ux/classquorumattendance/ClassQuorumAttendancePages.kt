/*
 * Lists the two pages, members and visitors, each with a string resource as its title.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class ClassQuorumAttendancePages(@StringRes val title: Int) {
    MEMBERS(title = R.string.filter_members_being_taught),
    VISITORS(title = R.string.visitors),
}
