/*
 * Declares the Room data access for payment methods. Two inserts overwrite rows whose key already
 * exists. Two observable queries start from an expense id: one returns the methods on the
 * expense's account, the other returns the method ids linked to the expense's payee. A one-shot
 * query picks a single default method id for a participant.
 */
package org.valnoria.ldstools.database.finance.paymentmethod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod

@Dao
interface PaymentMethodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: PaymentMethod)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<PaymentMethod>)

    @Query(
        """
            SELECT
                PM.*
            FROM PaymentMethod PM
            JOIN Expense E on PM.accountId = E.accountId
                WHERE E.id = :expenseId
        """
    )
    fun findAllMethodsForExpenseFlow(expenseId: String): Flow<List<PaymentMethod>>

    /**
     * Unlinked rows qualify only when they are not EFT. Linked rows qualify when their participant
     * matches and their link unit is in the child list. EFT rows sort first and LIMIT 1 keeps one
     * row. For example, an unlinked CASH method and an EFT method linked to the participant in a
     * child unit yield the EFT id. The result is null when nothing matches.
     */
    @Query(
        """
            SELECT PM.id
            FROM PaymentMethod PM
                     LEFT JOIN ParticipantPaymentMethod PPM ON PM.unitNumber = :unitNumber AND PM.id = PPM.paymentMethodId
            WHERE (PPM.unitNumber IN (:childUnitNumbers) OR PPM.unitNumber IS NULL) AND ((PPM.participantId IS NULL AND PM.type != 'EFT') OR PPM.participantId = :participantId)
            ORDER BY CASE (type) WHEN 'EFT' THEN 0 ELSE 1 END
            LIMIT 1
        """
    )
    suspend fun findDefaultMethodIdForParticipant(participantId: String, unitNumber: Long, childUnitNumbers: List<Long>): Long?

    @Query(
        """
            SELECT
                PPM.paymentMethodId
            FROM ParticipantPaymentMethod PPM
            JOIN Expense E ON PPM.participantId = E.payeeId 
                WHERE E.id = :expenseId
        """
    )
    fun findAllParticipantMethodsForExpensePayeeFlow(expenseId: String): Flow<List<Long>>
}
