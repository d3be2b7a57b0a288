/*
 * Describes an analytics event as an id plus optional string parameters. The parameters can be
 * given as alternating key and value arguments, as a ready map, or left out, in which case the map
 * stays null. hasParameters treats a null map and an empty map the same.
 */
package org.valnoria.ldstools.event;

import java.util.HashMap;
import java.util.Map;

public class LDSAnalyticEvent {
    private String id;
    private Map<String, String> parameterMap;

    public LDSAnalyticEvent(String id) {
        this.id = id;
    }

    public LDSAnalyticEvent(String id, String...parameters) {
        this.id = id;

        parameterMap = new HashMap<>();

        // Arguments must come in key, value pairs. For example, ("a", "1", "b", "2") gives {a=1,
        // b=2}. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated
        // key keeps its later value.
        for (int i = 0; i < parameters.length; i+=2) {
            parameterMap.put(parameters[i], parameters[i + 1]);
        }
    }

    public LDSAnalyticEvent(String id, Map<String, String> parameterMap) {
        this.id = id;
        // Stores the caller's map itself, so later changes the caller makes to it show through
        // here.
        this.parameterMap = parameterMap;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getParameterMap() {
        return parameterMap;
    }

    public boolean hasParameters() {
        return !(parameterMap == null || parameterMap.isEmpty());
    }

    @Override
    public String toString() {
        return "AAU - EVENT " + id;
    }
}
