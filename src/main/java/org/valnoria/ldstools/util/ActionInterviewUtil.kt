/*
 * Turns short section keys into a section type and a numeric sub ID, using two static tables that
 * are filled once in the companion's init block and only read after that. The three interview
 * types each have three keys ending in -1 to -3. These share one type and differ only by sub IDs 0
 * to 2. The other keys map to a type only and have no sub ID entry. Both methods read the tables
 * independently, so they can be called in any order.
 */
package org.valnoria.ldstools.util

import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

class ActionInterviewUtil {

    /**
     * Any key not in the table gives UNKNOWN rather than null or an exception.
     */
    fun decodeType(key: String): ActionInterviewSectionType =
        SECTION_TYPE_MAP.getOrElse(key, { ActionInterviewSectionType.UNKNOWN })


    /**
     * Keys with no sub ID entry fall back to 0, so "cab" and "byi-1" both give 0L while "ysa-3"
     * gives 2L. The trailing ?: 0L only applies if a null value were stored.
     */
    fun decodeSectionSubID(key: String): Long =
        SECTION_SUB_ID_MAP.getOrElse(key, { 0 })?.toLong() ?: 0L

    companion object {
        private val SECTION_TYPE_MAP = HashMap<String, ActionInterviewSectionType>()
        private val SECTION_SUB_ID_MAP = HashMap<String, Int>()

        init {
            SECTION_TYPE_MAP["cab"] = ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM
            SECTION_TYPE_MAP["bnc"] = ActionInterviewSectionType.BAPTIZED_NOT_CONFIRMED
            SECTION_TYPE_MAP["um"] = ActionInterviewSectionType.UNBAPTIZED_MEMBERS
            SECTION_TYPE_MAP["oao"] = ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS
            SECTION_TYPE_MAP["ymam"] = ActionInterviewSectionType.YM_APPROACHING_MISSION
            SECTION_TYPE_MAP["mwhnsm"] = ActionInterviewSectionType.MEN_NO_MISSION
            SECTION_TYPE_MAP["pmc"] = ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE

            SECTION_TYPE_MAP["byi-1"] = ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW
            SECTION_SUB_ID_MAP["byi-1"] = 0
            SECTION_TYPE_MAP["byi-2"] = ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW
            SECTION_SUB_ID_MAP["byi-2"] = 1
            SECTION_TYPE_MAP["byi-3"] = ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW
            SECTION_SUB_ID_MAP["byi-3"] = 2

            SECTION_TYPE_MAP["bcyi-1"] = ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW
            SECTION_SUB_ID_MAP["bcyi-1"] = 0
            SECTION_TYPE_MAP["bcyi-2"] = ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW
            SECTION_SUB_ID_MAP["bcyi-2"] = 1
            SECTION_TYPE_MAP["bcyi-3"] = ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW
            SECTION_SUB_ID_MAP["bcyi-3"] = 2

            SECTION_TYPE_MAP["ysa-1"] = ActionInterviewSectionType.YSA_INTERVIEW
            SECTION_SUB_ID_MAP["ysa-1"] = 0
            SECTION_TYPE_MAP["ysa-2"] = ActionInterviewSectionType.YSA_INTERVIEW
            SECTION_SUB_ID_MAP["ysa-2"] = 1
            SECTION_TYPE_MAP["ysa-3"] = ActionInterviewSectionType.YSA_INTERVIEW
            SECTION_SUB_ID_MAP["ysa-3"] = 2
        }
    }
}
