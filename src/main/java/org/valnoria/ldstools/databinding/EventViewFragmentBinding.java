/*
 * Gives typed access to the event_view_fragment layout: a LinearLayout root holding text views,
 * layouts, a map icon, an IndividualWithInfoView and an included toolbar. inflate builds the tree
 * and passes it to bind. bind looks up each child by id in a fixed order, stops at the first one
 * that is missing and throws a NullPointerException carrying that id's resource name. The included
 * toolbar is wrapped in its own Toolbar2Binding, so its views are reached through the toolbar
 * field rather than directly.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

@SuppressWarnings("unchecked")
public final class EventViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView calendarTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final IndividualWithInfoView eventContact;

  @NonNull
  public final LinearLayout eventData;

  @NonNull
  public final TextView eventRepeats;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView roomsTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the binding of the included toolbar layout, not a View, so toolbar widgets are reached
   * through that binding's own fields.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private EventViewFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull LinearLayout addressView, @NonNull TextView calendarTextView,
      @NonNull TextView dateTextView, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionTextView, @NonNull IndividualWithInfoView eventContact,
      @NonNull LinearLayout eventData, @NonNull TextView eventRepeats, @NonNull ImageView mapIcon,
      @NonNull LinearLayout noDataView, @NonNull TextView roomsTextView,
      @NonNull TextView textView, @NonNull TextView timeTextView, @NonNull TextView titleTextView,
      @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressView = addressView;
    this.calendarTextView = calendarTextView;
    this.dateTextView = dateTextView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.eventContact = eventContact;
    this.eventData = eventData;
    this.eventRepeats = eventRepeats;
    this.mapIcon = mapIcon;
    this.noDataView = noDataView;
    this.roomsTextView = roomsTextView;
    this.textView = textView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent still generates layout params, and attaches through
    // addView only when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.event_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventViewFragmentBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so a break leaves it naming the view that was not found.
    // Lookups run in field order, so when several views are missing only the first is reported.
    int id;
    missingId: {
      id = R.id.addressText;
      // findViewById searches the whole subtree of rootView, so a view nested at any depth is
      // found; if two views share an id, the first match is returned.
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.calendarTextView;
      TextView calendarTextView = rootView.findViewById(id);
      if (calendarTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.eventContact;
      // The generic findViewById result is cast to IndividualWithInfoView on assignment, so a
      // different view type under this id throws ClassCastException rather than the missing-id
      // error.
      IndividualWithInfoView eventContact = rootView.findViewById(id);
      if (eventContact == null) {
        break missingId;
      }

      id = R.id.eventData;
      LinearLayout eventData = rootView.findViewById(id);
      if (eventData == null) {
        break missingId;
      }

      id = R.id.eventRepeats;
      TextView eventRepeats = rootView.findViewById(id);
      if (eventRepeats == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      ImageView mapIcon = rootView.findViewById(id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayout noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.roomsTextView;
      TextView roomsTextView = rootView.findViewById(id);
      if (roomsTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of the included layout;
      // Toolbar2Binding.bind then resolves that layout's own children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // rootView is cast to LinearLayout here, so the layout's root must be a LinearLayout.
      return new EventViewFragmentBinding((LinearLayout) rootView, addressText, addressView,
          calendarTextView, dateTextView, descriptionLayout, descriptionTextView, eventContact,
          eventData, eventRepeats, mapIcon, noDataView, roomsTextView, textView, timeTextView,
          titleTextView, binding_toolbar);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
