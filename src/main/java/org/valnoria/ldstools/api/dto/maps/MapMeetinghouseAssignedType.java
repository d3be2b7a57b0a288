/*
 * Classifies a meetinghouse assignment as stake or ward by matching the start of a name string.
 */
package org.valnoria.ldstools.api.dto.maps;

public enum MapMeetinghouseAssignedType {
    UNKNOWN(""),
    STAKE("stake"),
    WARD("ward");

    String name;

    MapMeetinghouseAssignedType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the first type whose name is a prefix of the input, so "stake5" gives STAKE. UNKNOWN
     * is skipped because its empty prefix matches everything. No match returns null, not UNKNOWN,
     * and a null input throws.
     */
    public static MapMeetinghouseAssignedType get(String name) {
        for (MapMeetinghouseAssignedType type : values()) {
            if (type == UNKNOWN)
                continue;

            if (name.startsWith(type.getName()))
                return type;
        }
        return null;
    }
}
