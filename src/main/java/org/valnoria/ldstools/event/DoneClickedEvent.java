/*
 * An empty marker class: receiving an instance of this type is the whole signal.
 */
package org.valnoria.ldstools.event;

public class DoneClickedEvent {}
