/*
 * Has no fields, so the class itself is the signal about the household filter.
 */
package org.valnoria.ldstools.event

class HouseholdFilterUpdatedEvent
