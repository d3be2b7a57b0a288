/*
 * Enumerates covenant path notification kinds, of which LONG_TIME_ON_LIST is the only one.
 */
package org.valnoria.ldstools.core.data.covenantpath

enum class CovenantPathNotificationType {
    LONG_TIME_ON_LIST,
}
