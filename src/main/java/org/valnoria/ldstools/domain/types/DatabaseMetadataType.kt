/*
 * Kinds of database metadata; besides UNKNOWN there is only a views version.
 */
package org.valnoria.ldstools.domain.types

enum class DatabaseMetadataType {
    UNKNOWN,
    VIEWS_VERSION
}
