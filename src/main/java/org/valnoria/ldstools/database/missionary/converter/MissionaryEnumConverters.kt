/*
 * Converts five enum types to and from their constant names, so each can be stored as text and
 * read back. A null value passes through as null in both directions.
 */
package org.valnoria.ldstools.database.missionary.converter

import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus

public object MissionaryEnumConverters {

    /**
     * Uses the constant's declared name, so renaming a constant changes the stored text and older
     * rows will no longer match it.
     */
    public fun fromMissionTypeToString(value: MissionType?): String? = value?.name

    public fun fromAssignmentTypeToString(value: SourceType?): String? = value?.name

    public fun fromSexToString(value: Sex?): String? = value?.name

    public fun fromReferralStatusToString(value: ReferralStatus?): String? = value?.name

    public fun fromEmailTypeToString(value: EmailType?): String? = value?.name

    /**
     * valueOf needs the exact constant name, so an unknown or differently cased string is caught
     * and returns null instead of throwing.
     */
    public fun fromStringToMissionType(value: String?): MissionType? =
        value?.let { try { MissionType.valueOf(value) } catch (e: Exception) { null } }

    public fun fromStringToAssignmentType(value: String?): SourceType? =
        value?.let { try { SourceType.valueOf(value) } catch (e: Exception) { null } }

    public fun fromStringToSex(value: String?): Sex? =
        value?.let { try { Sex.valueOf(value) } catch (e: Exception) { null } }

    public fun fromStringToReferralStatus(value: String?): ReferralStatus? =
        value?.let { try { ReferralStatus.valueOf(value) } catch (e: Exception) { null } }

    public fun fromStringToEmailType(value: String?): EmailType? =
        value?.let { try { EmailType.valueOf(value) } catch (e: Exception) { null } }
}
