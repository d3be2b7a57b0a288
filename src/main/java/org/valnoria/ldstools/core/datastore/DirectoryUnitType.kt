/*
 * Decides which of DirectoryUnit's two derived fields receives the raw id.
 */
package org.valnoria.ldstools.core.datastore

enum class DirectoryUnitType {
    ECCLESIASTICAL,
    MISSION
}
