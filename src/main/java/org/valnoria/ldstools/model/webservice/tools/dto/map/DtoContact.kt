/*
 * A serializable contact with a display name, phone and position, all optional.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.map

import java.io.Serializable

data class DtoContact(
    var displayName: String? = null,
    var phone: String? = null,
    var position: String? = null
) : Serializable
