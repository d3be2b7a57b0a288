/*
 * Pairs a birthday individual with a photo flag and derives a month-day birthday, which is null
 * without a birth date.
 */
package org.valnoria.ldstools.repo.member.individual

import java.time.MonthDay

import org.valnoria.ldstools.core.common.date.toMonthDay

data class BirthdayIndividualPhoto(
    val individual: BirthdayIndividual,
    val photoEnabled: Boolean,
) {
    val birthDay: MonthDay? = individual.birthDate?.toMonthDay()
}
