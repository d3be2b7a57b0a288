/*
 * Declares a serializable settings class that has no properties.
 */
package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

/**
 * With no properties, encoding writes an empty structure.
 */
@Serializable
class DtoAppSettings
