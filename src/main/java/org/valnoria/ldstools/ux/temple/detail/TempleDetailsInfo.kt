/*
 * Defines the row models for the temple details list: each subclass of the sealed class carries
 * only the data one kind of row needs, and TempleButton fixes the title, subtitle and icon
 * resources for the three action buttons. The view model builds an ordered list of these rows, and
 * TempleButton values come back to its click handler to pick the action.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.temple.TempleStatus
import org.valnoria.ldstools.model.db.temple.closure.TempleClosure
import org.valnoria.ldstools.model.db.temple.detail.TempleDetail
import org.valnoria.ldstools.model.db.temple.milestone.TempleMilestone

sealed class TempleDetailsInfo {

    data class Header(val headerId: Int) : TempleDetailsInfo()
    /**
     * leftAligned is set false on every closure row and separator when any closure of the temple
     * has limited hours, and true otherwise.
     */
    data class Closure(val closure: TempleClosure, val leftAligned: Boolean) : TempleDetailsInfo()
    data class Milestone(val milestone: TempleMilestone) : TempleDetailsInfo()
    data class Photo(val unitNumber: Long, val name: String) : TempleDetailsInfo()
    /**
     * status and openToday may be null; the view model adds this row only when the temple is not
     * operating, is reported closed, or has a closure covering today.
     */
    data class Status(val unitNumber: Long, val status: TempleStatus?, val openToday: Boolean?, val todaysClosure: TempleClosure?) : TempleDetailsInfo()
    data class RecommendReminder(val expirationDate: String, val remindMeLater: Boolean) : TempleDetailsInfo()
    data class Services(val templeDetail: TempleDetail) : TempleDetailsInfo()
    data class Phone(val name: String, val phone: String) : TempleDetailsInfo()
    data class Email(val name: String, val email: String, val hasPhone: Boolean) : TempleDetailsInfo()
    data class Address(val name: String, val address: String, val hasOtherContactInfo: Boolean) : TempleDetailsInfo()
    data class Separator(val leftAligned: Boolean) : TempleDetailsInfo()
    data class Button(val button: TempleButton) : TempleDetailsInfo()

    enum class TempleButton(
        val title: Int,
        val subtitle: Int,
        val icon: Int,
    ) {
        SCHEDULE(
            R.string.ordinance_schedule,
            R.string.ordinance_schedule_subtitle,
            R.drawable.ic_calendar_multiselect,
        ),
        PRAYER_ROLL(
            R.string.prayer_roll,
            R.string.prayer_roll_subtitle,
            R.drawable.ic_script_text,
        ),
        ORDINANCES_READY(
            R.string.ordinances_ready,
            R.string.ordinances_ready_subtitle,
            R.drawable.ic_baptism_filled,
        ),
    }
}
