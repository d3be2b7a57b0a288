/*
 * Maps principle code strings to enum entries, each with an orderInLesson position; the companion
 * indexes entries by textValue, and findByPrincipleCode returns UNKNOWN for unmatched strings.
 * Entries are declared in blocks, and orderInLesson restarts at 1 in each block, so it gives a
 * position only within a block and is not unique across the enum.
 */
package org.valnoria.ldstools.domain.missionaryprogress

enum class MissionaryProgressPrincipleCode constructor(val textValue: String, val orderInLesson: Int) {

    /**
     * Order 0 sorts ahead of every real principle.
     */
    UNKNOWN("UNKNOWN", 0),

    LOVING_HEAVENLY_FATHER("LOVING_HEAVENLY_FATHER", 1),
    GOSPEL_BLESSES_FAM("GOSPEL_BLESSES_FAM", 2),
    GOSPEL_DISPENSATIONS("GOSPEL_DISPENSATIONS", 3),
    SAVIOR_EARTHLY("SAVIOR_EARTHLY", 4),
    GREAT_APOSTASY("GREAT_APOSTASY", 5),
    RESTORATION_JOSEPH_SMITH("RESTORATION_JOSEPH_SMITH", 6),
    BOOK_OF_MORMON("BOOK_OF_MORMON", 7),
    PRAYER_HOLY_GHOST("PRAYER_HOLY_GHOST", 8),

    /**
     * Numbering restarts here: PRE_EARTH_LIFE shares order 1 with LOVING_HEAVENLY_FATHER, so
     * sorting all entries by orderInLesson alone interleaves blocks. Nothing in this enum records
     * which block an entry belongs to.
     */
    PRE_EARTH_LIFE("PRE_EARTH_LIFE", 1),
    CREATION("CREATION", 2),
    AGENCY_FALL("AGENCY_FALL", 3),
    LIFE_EARTH("LIFE_EARTH", 4),
    ATONEMENT("ATONEMENT", 5),
    SPIRIT_WORLD("SPIRIT_WORLD", 6),
    RESURR_JUDGE("RESURR_JUDGE", 7),
    KING_GLORY("KING_GLORY", 8),

    CLEANSE_SIN("CLEANSE_SIN", 1),
    FAITH_JESUS_CHRIST("FAITH_JESUS_CHRIST", 2),
    REPENTANCE("REPENTANCE", 3),
    BAPTISM_P("BAPTISM_P", 4),
    HOLY_GHOST("HOLY_GHOST", 5),
    ENDURE_END_3("ENDURE_END_3", 6),

    OBEDIENCE("OBEDIENCE", 1),
    PRAY("PRAY", 2),
    SCRIPTURE_STUDY("SCRIPTURE_STUDY", 3),
    SABBATH("SABBATH", 4),
    BAPTISM_CONFIRMATION("BAPTISM_CONFIRMATION", 5),
    FOLLOW_PROPHET("FOLLOW_PROPHET", 6),
    TEN_COMMANDMENTS("TEN_COMMANDMENTS", 7),
    CHASTITY_P("CHASTITY_P", 8),
    WORD_WISDOM_P("WORD_WISDOM_P", 9),
    TITHING_P("TITHING_P", 10),
    FAST_P("FAST_P", 11),
    DONATE_TITHE("DONATE_TITHE", 12),
    LAW_LAND_P("LAW_LAND_P", 13),

    PRIESTHOOD_AUX("PRIESTHOOD_AUX", 1),
    MISSIONARY_WORK("MISSIONARY_WORK", 2),
    ETERNAL_MARRIAGE("ETERNAL_MARRIAGE", 3),
    TEMPLES_FAM_HIST("TEMPLES_FAM_HIST", 4),
    SERVICE("SERVICE", 5),
    TEACHING_LEARNING("TEACHING_LEARNING", 6),
    ENDURE_END_5("ENDURE_END_5", 7),

    /**
     * Sole entry of its block, so it is the only principle with order 1 that has no neighbours.
     */
    BAPTISM_QUEST("BAPTISM_QUEST", 1);

    companion object {
        private val TYPES = HashMap<String, MissionaryProgressPrincipleCode>()

        @JvmStatic
        fun findByPrincipleCode(principleCode: String): MissionaryProgressPrincipleCode {
            return TYPES[principleCode] ?: UNKNOWN
        }

        init {
            for (unit in values()) {
                // As with the other lookups, the first entry declared with a given textValue wins,
                // and lookup is case-sensitive.
                if (TYPES[unit.textValue] == null) {
                    TYPES[unit.textValue] = unit
                }
            }
        }
    }
}
