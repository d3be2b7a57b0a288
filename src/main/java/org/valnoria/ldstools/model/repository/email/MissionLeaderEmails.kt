/*
 * Holds the reply and CC address lists for mission leader emails.
 */
package org.valnoria.ldstools.model.repository.email

data class MissionLeaderEmails(
    val replyEmail: List<String>,
    val ccEmail: List<String>,
)
