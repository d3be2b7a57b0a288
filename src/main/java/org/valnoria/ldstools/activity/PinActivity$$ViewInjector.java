/*
 * Connects PinActivity to its PIN layout. inject looks up each view by id in source and stores the
 * title TextView and the four dot views in the activity's fields. It also puts a click listener on
 * each of the eleven keypad buttons that calls the matching onPinKey method. reset clears only the
 * five stored fields, and the listeners stay on their views. inject must run after the layout is
 * set, because every lookup is required and fails when an id is missing.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class PinActivity$$ViewInjector {
  /**
   * finder decides what kind of container is searched and source is that container; the quoted
   * text names the field or method in the error raised when an id is not found.
   */
  public static void inject(final ButterKnife.Finder finder, final org.valnoria.ldstools.activity.PinActivity target, Object source) {
    View view;
    // One view variable is reused for every lookup, which is harmless because a view is not
    // touched again once it has been assigned to a field or given its listener.
    view = finder.findRequiredView(source, R.id.pin_title, "field 'pinTitleTextView'");
    target.pinTitleTextView = (TextView) view;
    // Dots are kept as plain Views because PinActivity only toggles their selected state.
    view = finder.findRequiredView(source, R.id.pin_dot_1, "field 'pinDot1'");
    target.pinDot1 = view;
    view = finder.findRequiredView(source, R.id.pin_dot_2, "field 'pinDot2'");
    target.pinDot2 = view;
    view = finder.findRequiredView(source, R.id.pin_dot_3, "field 'pinDot3'");
    target.pinDot3 = view;
    view = finder.findRequiredView(source, R.id.pin_dot_4, "field 'pinDot4'");
    target.pinDot4 = view;
    // Key views are not stored anywhere, so the listener below is the only link from the button to
    // the activity.
    view = finder.findRequiredView(source, R.id.pin_key_0, "method 'onPinKey0Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        // The clicked view p0 is ignored: each listener is tied to one fixed method, so the digit
        // comes from which listener fired, not from the view.
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey0Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_1, "method 'onPinKey1Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey1Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_2, "method 'onPinKey2Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey2Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_3, "method 'onPinKey3Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey3Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_4, "method 'onPinKey4Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey4Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_5, "method 'onPinKey5Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey5Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_6, "method 'onPinKey6Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey6Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_7, "method 'onPinKey7Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey7Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_8, "method 'onPinKey8Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey8Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pin_key_9, "method 'onPinKey9Clicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKey9Clicked();
        }
      });
    // The on-screen delete key calls onPinKeyDelClicked, which removes one digit; the hardware
    // delete key is handled separately by the activity and clears the whole entry.
    view = finder.findRequiredView(source, R.id.pin_key_del, "method 'onPinKeyDelClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPinKeyDelClicked();
        }
      });
  }

  /**
   * Nulls the five stored view fields so the activity keeps no stale layout references; the click
   * listeners set in inject are not removed.
   */
  public static void reset(org.valnoria.ldstools.activity.PinActivity target) {
    target.pinTitleTextView = null;
    target.pinDot1 = null;
    target.pinDot2 = null;
    target.pinDot3 = null;
    target.pinDot4 = null;
  }
}
