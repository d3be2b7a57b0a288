/*
 * Declares a contract for anything that exposes a unit's display name as text.
 */
package org.valnoria.ldstools.model.repository.churchunit

interface UnitDisplayNameProvider {

    val unitDisplayName: String
}
