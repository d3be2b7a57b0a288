/*
 * Concrete record type for ORGANIZATION_STRUCTURE rows; all of its behavior is inherited.
 */
package org.valnoria.ldstools.domain.organizationstructure

class OrganizationStructure : OrganizationStructureBaseRecord()
