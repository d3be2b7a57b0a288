/*
 * Carries two server flags, for maintenance mode and for maps, read from JSON with unknown keys
 * ignored.
 */
package org.valnoria.ldstools.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMaintenance {
    /**
     * Both start false, so a body lacking either key reads as off.
     */
    private boolean maintenance = false;
    private boolean maps = false;

    public boolean isMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    public boolean isMaps() {
        return maps;
    }

    public void setMaps(boolean maps) {
        this.maps = maps;
    }
}
