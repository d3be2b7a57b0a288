/*
 * Groups companion records with household and member strings and an identifier; defaults on every
 * property give the JVM class a no-argument constructor.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.ministering

data class DtoMinisteringCompanionship(
    var companions: List<DtoMinisteringCompanion> = emptyList(),
    var households: List<String> = emptyList(),
    var members: List<String> = emptyList(),
    var uuid: String = ""
)
