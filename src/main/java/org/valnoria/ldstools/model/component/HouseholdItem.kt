/*
 * Shared view of a household: two display names and two identifier fields.
 */
package org.valnoria.ldstools.model.component

interface HouseholdItem {
    val householdName: CharSequence
    val headOfHouseholdLdsId: Long
    val householdToolsId: Long
    val householdCoupleName: CharSequence
}
