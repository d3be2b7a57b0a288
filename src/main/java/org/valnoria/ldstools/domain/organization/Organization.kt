package org.valnoria.ldstools.domain.organization

/**
 * Record class for ORGANIZATION table
 */
class Organization : OrganizationBaseRecord()
