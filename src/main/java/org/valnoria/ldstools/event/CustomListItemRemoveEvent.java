/*
 * Carries the individual id passed at construction, for receivers that remove that entry.
 */
package org.valnoria.ldstools.event;

public class CustomListItemRemoveEvent {
    private long ldsIndividualId;

    public CustomListItemRemoveEvent(long ldsIndividualId) {
        this.ldsIndividualId = ldsIndividualId;
    }

    public long getLdsIndividualId() {
        return ldsIndividualId;
    }
}
