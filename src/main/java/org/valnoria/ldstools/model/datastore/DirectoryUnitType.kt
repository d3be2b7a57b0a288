/*
 * Distinguishes the two kinds of directory unit an id can name.
 */
package org.valnoria.ldstools.model.datastore

enum class DirectoryUnitType {
    ECCLESIASTICAL, MISSION
}
