/*
 * Mutable search criteria: optional name text, unit id, spouse and children flags.
 */
package org.valnoria.ldstools.domain.individual

class IndividualSearchFilter {
    var nameContaining: String? = null
    var unitID: Long = 0
    var isIncludeSpouse = true
    var isIncludeChildren = true
}
