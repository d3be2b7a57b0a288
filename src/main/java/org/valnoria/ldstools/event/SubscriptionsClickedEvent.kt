/*
 * Field-free marker type; receiving an instance is the whole signal of the click.
 */
package org.valnoria.ldstools.event

class SubscriptionsClickedEvent
