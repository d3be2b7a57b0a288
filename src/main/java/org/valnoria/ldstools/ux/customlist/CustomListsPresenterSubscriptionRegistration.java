/*
 * Links a CustomListsPresenter to the pocketbus bus for two event types, custom-lists-updated and
 * custom-list-changed, without holding the presenter strongly. Both subscriptions read the
 * presenter through one shared WeakReference. Once the presenter has been collected, handle()
 * skips delivery and returns false, and getTarget() returns null. The bus obtains both
 * subscriptions from getSubscriptions() as one fixed list.
 */
package org.valnoria.ldstools.ux.customlist;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.CustomListChangedEvent;
import org.valnoria.ldstools.event.CustomListsUpdatedEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class CustomListsPresenterSubscriptionRegistration implements SubscriptionRegistration {
	/**
	 * The only link to the presenter, shared by both subscriptions, so collecting the presenter
	 * disables both at once.
	 */
	private final WeakReference<CustomListsPresenter> targetRef;
	private final List<Subscription<?>> subscriptions;


	public CustomListsPresenterSubscriptionRegistration(final CustomListsPresenter target) {
		targetRef = new WeakReference<>(target);
		// Field initializers for both anonymous subscriptions run before this constructor body, so
		// both are already assigned when they are added here. Moving them to after the
		// constructor's use would not change that in Java.
		List<Subscription<?>> subList = new ArrayList<>();
		subList.add(customListsUpdatedSubscription);
		subList.add(customListChangedSubscription);
		// Wrapped as unmodifiable, so callers of getSubscriptions() cannot add or remove entries
		// through the returned list.
		subscriptions = Collections.unmodifiableList(subList);
	}

	@Override
	public List<Subscription<?>> getSubscriptions() {
		return subscriptions;
	}

	private Subscription<CustomListsUpdatedEvent> customListsUpdatedSubscription = new Subscription<CustomListsUpdatedEvent>() {
		@Override
		public boolean handle(final CustomListsUpdatedEvent event) {
			final CustomListsPresenter target = targetRef.get();
			if (target != null) {
				target.handle(event);
			}
			return target != null;
		}

		@Override
		public Class<CustomListsUpdatedEvent> getEventClass() {
			return CustomListsUpdatedEvent.class;
		}

		@Override
		public ThreadMode getThreadMode() {
			return ThreadMode.CURRENT;
		}

		@Override
		public CustomListsPresenter getTarget() {
			return targetRef.get();
		}

		@Override
		public boolean equals(final Object obj) {
			// Two subscriptions compare equal when the other object is a Subscription with the
			// same non-null target, whatever its event class. After the presenter is collected,
			// getTarget() is null, so this subscription equals nothing, not even itself.
			return obj instanceof Subscription && (getTarget() == null ? false : getTarget().equals(((Subscription) obj).getTarget()));
		}
	};

	private Subscription<CustomListChangedEvent> customListChangedSubscription = new Subscription<CustomListChangedEvent>() {
		@Override
		public boolean handle(final CustomListChangedEvent event) {
			final CustomListsPresenter target = targetRef.get();
			if (target != null) {
				target.handle(event);
			}
			return target != null;
		}

		@Override
		public Class<CustomListChangedEvent> getEventClass() {
			return CustomListChangedEvent.class;
		}

		@Override
		public ThreadMode getThreadMode() {
			return ThreadMode.CURRENT;
		}

		@Override
		public CustomListsPresenter getTarget() {
			return targetRef.get();
		}

		@Override
		public boolean equals(final Object obj) {
			// Same rule as the other subscription: equality depends on the target only, so these
			// two subscriptions compare equal to each other while the presenter is alive.
			return obj instanceof Subscription && (getTarget() == null ? false : getTarget().equals(((Subscription) obj).getTarget()));
		}
	};
}
