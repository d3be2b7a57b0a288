/*
 * Runs the member cleanup in one Room transaction and returns its deleted row count.
 */
package org.valnoria.ldstools.model.db.sync

import androidx.room.withTransaction

import kotlin.jvm.internal.Ref

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun cleanUpMemberDb(
    memberDatabase: MemberDatabase,
    unitNumbers: List<Long>,
) = Ref.IntRef().also { removed ->
    memberDatabase.withTransaction {
        // Unlike the other cleanups, this transaction function returns its count, which is added
        // to the counter here.
        removed.element += cleanUpMemberDbTransaction(
            memberDatabase = memberDatabase,
            unitNumbers = unitNumbers,
        )
    }
}.element
