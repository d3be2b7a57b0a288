/*
 * Field-free marker type; receiving an instance is the whole signal to update.
 */
package org.valnoria.ldstools.event

class UpdateDrawerEvent
