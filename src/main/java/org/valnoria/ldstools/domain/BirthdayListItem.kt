/*
 * Declares read-only id, nullable birth date, name, individual id and unit name properties for
 * birthday list entries.
 */
package org.valnoria.ldstools.domain

import org.joda.time.DateTime

interface BirthdayListItem {
    val birthdayListItemId: Long
    val birthdayListItemBirthDate: DateTime?
    val birthdayListItemIndividualName: String
    val birthdayListItemLdsIndividualId: Long
    val birthdayListItemUnitName: String
}
