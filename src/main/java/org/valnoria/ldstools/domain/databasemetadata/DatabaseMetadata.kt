/*
 * Concrete metadata row; all its fields and binding logic come from DatabaseMetadataBaseRecord.
 */
package org.valnoria.ldstools.domain.databasemetadata

class DatabaseMetadata : DatabaseMetadataBaseRecord()
