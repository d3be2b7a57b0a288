/*
 * Maps numeric permission type ids to enum constants for general member-data permissions, report
 * permissions and an UNKNOWN(0) fallback. The companion object fills a lookup map once, when the
 * class is initialized. findPermissionTypeById then resolves an id through that map, so callers
 * never get null: any id that is not declared yields UNKNOWN. Ids are not contiguous, so gaps such
 * as 544 also resolve to UNKNOWN.
 */
package org.valnoria.ldstools.util

enum class PermissionTypeEnum(permissionTypeId: Int) {

    // General
    HOUSEHOLD_PHOTO(1),
    INDIVIDUAL_PHOTO(2),
    ASSOCIATE_UPLOADED_PHOTOS_WITH_MEMBERS(3),
    APPROVE_PHOTOS(4),
    MINOR_CHILDREN_INDIVIDUAL_INFO(5),
    HOUSEHOLD_PRIVACY_LEVEL(6),
    INDIVIDUAL_PRIVACY_LEVEL(7),
    MRN(500),
    FULL_NAME(501),
    PREFERRED_NAME(502),
    MAIDEN_NAME(503),
    BIRTH_DATE(504),
    BIRTH_PLACE(505),
    BIRTH_COUNTRY(506),
    GENDER(507),
    BAPTISM_DATE(508),
    CONFIRMATION_DATE(509),
    NOT_ACCOUNTABLE_STATUS(510),
    CURRENT_PRIESTHOOD_OFFICE(511),
    CURRENT_PRIESTHOOD_OFFICE_ORDINATION_DATE(512),
    CURRENT_PRIESTHOOD_OFFICE_ORDINATION_BY(513),
    CURRENT_PRIESTHOOD_OFFICE_ORDINATION_BY_MRN(514),
    SEALED_TO_PARENTS_DATE_TEMPLE_BIC(515),
    BORN_IN_COVENANT(516),
    ENDOWED_DATE_TEMPLE(517),
    MISSION_COUNTRY_LANGUAGE(518),
    ENDOWED_YES_NO(519),
    SEALED_TO_SPOUSE_CURRENT_DECEASED_PRIOR_YES_NO(520),
    CURRENT_TEMPLE_RECOMMEND_STATUS(521),
    DISPLAY_PRINT_MEMBERSHIP_RECORD(522),
    DISPLAY_PRINT_INDIVIDUAL_ORDINANCE_SUMMARY(523),
    PARENT_NAME_OR_MAIDEN_IF_APPLICABLE(524),
    PARENT_BIRTH_DATE(525),
    PARENT_MRN(526),
    SPOUSE_NAME_OR_MAIDEN_IF_APPLICABLE(527),
    SPOUSE_BIRTH_DATE(528),
    SPOUSE_MEMBER_YES_NO(529),
    SPOUSE_MRN(530),
    MARRIAGE_DATE(531),
    MARRIAGE_PLACE(532),
    MARRIAGE_COUNTRY(533),
    SEALED_TO_SPOUSE_CURRENT_DATE_TEMPLE(534),
    CHILD_NAME_MAIDEN_IF_APPLICABLE(535),
    CHILD_GENDER(536),
    CHILD_BIRTH_DATE(537),
    CHILD_ORIGINAL_CONFIRMATION_DATE(538),
    CHILD_MRN(539),
    HEAD_OF_HOUSE_NAME(540),
    HEAD_OF_HOUSE_BIRTH_DATE(541),
    SPOUSE_NAME(542),
    HOUSEHOLD_MEMBERS(543),
    /**
     * Id 544 is not assigned, so findPermissionTypeById(544) returns UNKNOWN.
     */
    HOUSEHOLD_EMAIL(545),
    HOUSEHOLD_PHONE(546),
    INDIVIDUAL_PHONE(547),
    INDIVIDUAL_EMAIL(548),
    HOUSEHOLD_RESIDENTIAL_ADDRESS(549),
    HOUSEHOLD_MAILING_ADDRESS(550),
    CURRENT_UNIT(551),
    PRIOR_UNIT(552),
    UNIT_MOVED_TO_AFTER_PRIOR_UNIT(553),
    DATE_MOVED_FROM_PRIOR_UNIT(554),
    DATE_MOVED_INTO_CURRENT_UNIT(555),
    FROM_ADDRESS_UNKNOWN(556),

    // Reports
    CALLINGS_BY_ORGANIZATION(1000),
    MEMBERS_WITH_CALLINGS(1001),
    MEMBERS_WITHOUT_CALLINGS(1002),
    ACTION_AND_INTERVIEW_LIST(1003),
    BIRTHDAY_LIST(1004),
    UNIT_STATISTICS(1005),
    NEW_MEMBER_REPORT(1006),
    KEY_INDICATORS(1007),
    MEMBERS_MOVED_IN(1008),
    MEMBERS_MOVED_OUT(1009),
    TEMPLE_RECOMMEND_STATUS(1010),
    YOUTH_RECOMMEND_STATUS(8000),
    WITHOUT_RECOMMEND(1011),
    NOT_ENDOWED(1012),
    MINISTERING(7777),
    MINISTERING_BROTHERS(7001),
    MINISTERING_SISTERS(7002),
    MISSIONARY_PROGRESS(5000),
    QUARTERLY_REPORT(1050),

    UNKNOWN(0);

    /**
     * Set from the constructor parameter in init below, and used as the key of the companion's
     * lookup map.
     */
    val permissionTypeId: Int

    init {
        this.permissionTypeId = permissionTypeId
    }

    companion object {

        /**
         * Filled only in the companion's init block and read afterwards by findPermissionTypeById.
         */
        private val TYPES = HashMap<Int, PermissionTypeEnum>()

        init {
            // values() returns constants in declaration order, which decides which constant wins
            // if two share an id.
            for (pte in PermissionTypeEnum.values()) {
                // If two constants ever share an id, this check keeps the one declared first; at
                // present every id is distinct.
                if (TYPES[pte.permissionTypeId] == null) {
                    TYPES[pte.permissionTypeId] = pte
                }
            }
        }

        @JvmStatic
        fun findPermissionTypeById(permissionTypeId: Int): PermissionTypeEnum {
            // For example, 1004 gives BIRTHDAY_LIST, while 9999 gives UNKNOWN through the elvis
            // fallback. Id 0 is in the map and also gives UNKNOWN.
            return TYPES[permissionTypeId] ?: UNKNOWN
        }
    }
}
