/*
 * Declares a single method that accepts a MapsLocationDetailsFragment for member injection.
 */
package org.valnoria.ldstools.ux.meetinghouse;

public interface MapsLocationDetailsFragment_GeneratedInjector {
    void injectMapsLocationDetailsFragment(MapsLocationDetailsFragment mapsLocationDetailsFragment);
}
