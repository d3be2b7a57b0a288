/*
 * Holds compile-time constants, so the table names can be used inside annotation arguments such as
 * Room entity and query annotations.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.principle

/**
 * Table names of the covenant path entities, shared by the entity and its DAO queries.
 */
object CovenantPathEntities {
    const val TABLE_NAME_PRINCIPLE = "CovenantPathPrinciple"
}
