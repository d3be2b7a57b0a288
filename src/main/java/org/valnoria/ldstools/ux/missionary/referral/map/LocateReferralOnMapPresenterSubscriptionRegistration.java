/*
 * Delivers MapTypePreferenceChangedEvent from pocketbus to a LocateReferralOnMapPresenter through
 * a single subscription. The class implements SubscriptionRegistration directly with no parent
 * registration, so its list holds exactly one entry. The presenter is held only weakly. After it
 * is collected, handle skips the call and returns false.
 */
package org.valnoria.ldstools.ux.missionary.referral.map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.MapTypePreferenceChangedEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class LocateReferralOnMapPresenterSubscriptionRegistration implements SubscriptionRegistration {
    private final WeakReference<LocateReferralOnMapPresenter> targetRef;
    private final List<Subscription<?>> subscriptions;

    public LocateReferralOnMapPresenterSubscriptionRegistration(LocateReferralOnMapPresenter target) {
        this.targetRef = new WeakReference<LocateReferralOnMapPresenter>(target);

        List<Subscription<?>> sl = new ArrayList<Subscription<?>>();
        // subscription1 is initialized by a field initializer, which runs before the constructor
        // body, so it is already set here.
        sl.add(subscription1);
        // Any attempt to add to or remove from this view throws UnsupportedOperationException.
        this.subscriptions = Collections.unmodifiableList(sl);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return this.subscriptions;
    }

    private Subscription<MapTypePreferenceChangedEvent> subscription1 = new Subscription<MapTypePreferenceChangedEvent>() {
        public boolean handle(MapTypePreferenceChangedEvent event) {
            LocateReferralOnMapPresenter targetObj = targetRef.get();

            if (targetObj != null) {
                targetObj.handle((MapTypePreferenceChangedEvent) event);
            }

            // The result reports whether the event reached a presenter that is still alive.
            return targetObj != null;
        }

        public Class<MapTypePreferenceChangedEvent> getEventClass() {
            return MapTypePreferenceChangedEvent.class;
        }

        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        public LocateReferralOnMapPresenter getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            // Equality is judged by target alone. Any Subscription whose getTarget() equals this
            // presenter matches, regardless of event class. Once the presenter is collected,
            // nothing matches.
            if (obj instanceof Subscription == false) return false;

            LocateReferralOnMapPresenter thisTarget = getTarget();
            Object objTarget = ((Subscription) obj).getTarget();

            if (thisTarget != null && thisTarget.equals(objTarget)) {
                return true;
            }

            return false;
        }
    };
}
