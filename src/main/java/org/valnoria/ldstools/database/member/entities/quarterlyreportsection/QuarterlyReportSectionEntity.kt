/*
 * Plain implementation of the section contract. It is not a data class, so equality and hashing
 * are by reference.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportsection

class QuarterlyReportSectionEntity(
    override val reportId: String,
    override val sectionId: Int,
    override val name: String,
    override val convert: Boolean
) : QuarterlyReportSection
