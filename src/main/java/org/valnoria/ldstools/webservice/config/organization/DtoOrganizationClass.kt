/*
 * Carries an organization class name and numeric id, and classId starts at 0 rather than null.
 */
package org.valnoria.ldstools.webservice.config.organization

class DtoOrganizationClass {

    var name: String? = null

    var classId: Int? = 0

}
