/*
 * Holds one record bound from JSON by Jackson through its setters: a boxed id, a move-in date kept
 * as the raw string received, and a flag.
 */
package org.valnoria.ldstools.api.dto.membersmovedin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMembersMovedIn {

    private Long id;

    private String moveInDate;

    /**
     * Starts false, so a payload that omits this key leaves the flag false rather than unset.
     */
    private boolean fromAddressUnknown = false;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMoveInDate() {
        return moveInDate;
    }

    public void setMoveInDate(String moveInDate) {
        this.moveInDate = moveInDate;
    }

    public boolean isFromAddressUnknown() {
        return fromAddressUnknown;
    }

    public void setFromAddressUnknown(boolean fromAddressUnknown) {
        this.fromAddressUnknown = fromAddressUnknown;
    }
}
