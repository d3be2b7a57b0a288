/*
 * Holds a phone number and its LeaderPhoneType, and both default to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoLeaderPhone(
    val number: String? = null,
    val type: LeaderPhoneType? = null,
)
