/*
 * Mutable holder of three nullable strings, all null until assigned.
 */
package org.valnoria.ldstools.util

class DtoProxySetting {

    var positions: String? = null

    var units: String? = null

    var individualId: String? = null
}
