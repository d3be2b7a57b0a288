/*
 * Carries no data at all; an instance's type is the whole message.
 */
package org.valnoria.ldstools.event

class DoNothingEvent
