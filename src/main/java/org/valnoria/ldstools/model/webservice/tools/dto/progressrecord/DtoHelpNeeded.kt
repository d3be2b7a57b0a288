/*
 * Holds one help-needed item; its kind is a nullable HelpNeededType.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

data class DtoHelpNeeded(
    var id: String? = null,
    var removed: Boolean? = null,
    var title: String? = null,
    var type: HelpNeededType? = null
)
