/*
 * Connects a MissionaryMapFragment to the pocketbus Bus for MapTypePreferenceChangedEvent, in
 * addition to the subscriptions its base registration already supplies. The fragment is held only
 * through a WeakReference, so this registration does not keep it alive. Once the fragment is
 * collected, events are dropped and handle reports false.
 */
package org.valnoria.ldstools.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.MapTypePreferenceChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class MissionaryMapFragmentSubscriptionRegistration extends LDSToolsFragmentSubscriptionRegistration {

    private final WeakReference<MissionaryMapFragment> targetRef;
    private final List<Subscription<?>> subscriptions;

    public MissionaryMapFragmentSubscriptionRegistration(MissionaryMapFragment target) {
        super(target);
        this.targetRef = new WeakReference<>(target);
        final List<Subscription<?>> subscriptions = new ArrayList<>();
        // The base subscriptions come first, then the map-type one; the result is wrapped
        // unmodifiable so callers cannot change it.
        subscriptions.addAll(super.getSubscriptions());
        // subscription1 is an instance field initializer, which Java runs after super(target)
        // returns and before this body, so it is already non-null here.
        subscriptions.add(subscription1);
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    private Subscription<MapTypePreferenceChangedEvent> subscription1 = new Subscription<MapTypePreferenceChangedEvent>() {
        @Override
        public boolean handle(MapTypePreferenceChangedEvent event) {
            MissionaryMapFragment target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // True only when the fragment was still reachable and received the event.
            return target != null;
        }

        @Override
        public Class<MapTypePreferenceChangedEvent> getEventClass() {
            return MapTypePreferenceChangedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public MissionaryMapFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object subscription) {
            if (subscription instanceof Subscription) {
                // Two subscriptions are equal when they point at the same fragment, whatever their
                // event type. Once this fragment is collected, it equals nothing, not even itself.
                return this.getTarget() != null && this.getTarget().equals(((Subscription)subscription).getTarget());
            } else {
                return false;
            }
        }
    };

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return this.subscriptions;
    }

}
