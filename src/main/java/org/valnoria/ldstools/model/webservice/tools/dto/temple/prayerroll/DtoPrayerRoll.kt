/*
 * Carries a prayer roll as a read-only list of name strings.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.temple.prayerroll

data class DtoPrayerRoll(
    val names: List<String>,
)
