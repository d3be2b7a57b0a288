/*
 * Unannotated data class for a message update: subject, body, ccSpouse flag and mission era ids,
 * all non-null.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoEmailMessageUpdate(
    val body: String,
    val ccSpouse: Boolean,
    val missionEraIds: List<String>,
    val subject: String,
)
