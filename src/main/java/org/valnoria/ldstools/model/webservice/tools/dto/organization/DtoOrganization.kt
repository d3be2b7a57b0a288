/*
 * Models an organization tree, where childOrgs nests further organizations recursively.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.organization

/**
 * Every property has an empty or zero default, so an instance can be built with no arguments.
 */
data class DtoOrganization(
    var childOrgs: List<DtoOrganization> = listOf(),
    var name: String = "",
    var orgTypes: List<String> = listOf(),
    var positions: List<String> = listOf(),
    var unitNumber: Long = 0,
    var uuid: String = ""
)
