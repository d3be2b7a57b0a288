/*
 * Carries the individual id given at construction for receivers of this event.
 */
package org.valnoria.ldstools.event;

public class DirectoryItemSelectedEvent {
    private long individualId;

    public DirectoryItemSelectedEvent(long individualId) {
        this.individualId = individualId;
    }

    public long getIndividualId() {
        return individualId;
    }
}
