package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

// The serialization plugin generates the serializer and its child serializer table.
@Serializable
class DtoAppSettings {
    /**
     * The plugin adds serializer() to this companion, callable as DtoAppSettings.serializer().
     */
    companion object
}
