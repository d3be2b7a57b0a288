/*
 * Holds an organization entry of the config; each field stays null when absent.
 */
package org.valnoria.ldstools.webservice.config.organization

/**
 * One organization of the config's organization structure, with the classes it holds.
 */
class DtoOrganizationStructure {

    var name: String? = null

    var classes: List<DtoOrganizationClass>? = null

}
