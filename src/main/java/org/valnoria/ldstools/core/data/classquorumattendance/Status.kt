/*
 * Pairs two flags per attendance state, whether it can be tapped and whether it counts as done;
 * PENDING is neither.
 */
package org.valnoria.ldstools.core.data.classquorumattendance

enum class Status(val clickable: Boolean, val done: Boolean) {
    NOT_DONE(clickable = true, done = false),
    NOT_DONE_DISABLED(clickable = false, done = false),
    DONE(clickable = true, done = true),
    DONE_DISABLED(clickable = false, done = true),
    PENDING(clickable = false, done = false);
}
