/*
 * Room DAO for fellowshipper rows. Its two queries start from the same input, a person's id, and
 * resolve it through shared uuids: one returns the linked persons, the other returns plain names.
 */
package org.valnoria.ldstools.model.db.member.progressrecordfellowshipper

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.model.data.missionary.StakeFellowshipper

@Dao
interface ProgressRecordFellowshipperDao {

    // Persons who share a fellowshipper record with the given person, with the date they were last spoken to
    @Query(
        """
        SELECT Person.name, Person.phone, Person.personId, Person.missionaryUuid, 'fellowship' AS relation, Person.type, Person.converted, Person.newConvert, Person.baptized, SpokenTo.date AS lastSpokenTo, person.personUuid AS personUuid
        FROM Person
        LEFT JOIN Person AS SpokenTo ON SpokenTo.fellowshipMemberUuid = Person.personUuid AND SpokenTo.date = (
            SELECT MAX(Latest.date) FROM Person AS Latest WHERE Latest.fellowshipMemberUuid = Person.personUuid
        )
        WHERE Person.personId IN (
            SELECT personId from progress_record_fellowshipper
            WHERE uuid IN (
                SELECT uuid FROM progress_record_fellowshipper WHERE personId = :personId
            )
        )
        """
    )
    /**
     * The inner subqueries collect every uuid the given person appears under, then every personId
     * under those uuids, so the person itself is included. The LEFT JOIN keeps persons never
     * spoken to, with a null lastSpokenTo. Two rows tied on the maximum date give that person
     * twice.
     */
    suspend fun findStakeFellowshippersForPersonId(personId: Long): List<StakeFellowshipper>


    // Names of fellowshippers that are not members and not already known through a missionary's fellowship
    @Query(
        """
        SELECT name FROM progress_record_fellowshipper
        WHERE personId = :personId
        AND member_uuid IS NULL
        AND uuid NOT IN (
            SELECT uuid FROM progress_record_fellowshipper where personId IN (
                SELECT personId FROM Person WHERE fellowshipMemberUuid in (
                    SELECT personUuid FROM Member WHERE missionaryUuid IS NOT NULL
                )
            )
        )
        """
    )
    /**
     * A name is dropped when its uuid is also filed under any person whose fellowshipMemberUuid
     * belongs to a Member with a missionaryUuid. The result is empty when nothing remains.
     */
    suspend fun findOtherFellowshippersForPersonId(personId: Long): List<String>


    /**
     * REPLACE overwrites any existing row with the same uuid, so re-inserting a uuid moves it to
     * the new personId and name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ProgressRecordFellowshipper)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ProgressRecordFellowshipper>)


}
