/*
 * Binds the acknowledgments_webview_activity layout, whose root view is itself the WebView, so the
 * rootView and acknowledgmentsWebview fields hold the same object. inflate inflates the layout,
 * attaches it only on request, and calls bind. bind does no id lookup and so has no missing-view
 * error.
 */
package org.valnoria.mobile.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.valnoria.mobile.about.R;

/**
 * A view binding class for the layout file {@code acknowledgments_webview_activity.xml}.
 */
public final class AcknowledgmentsWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView acknowledgmentsWebview;

  private AcknowledgmentsWebviewActivityBinding(@NonNull WebView rootView,
      @NonNull WebView acknowledgmentsWebview) {
    this.rootView = rootView;
    this.acknowledgmentsWebview = acknowledgmentsWebview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgmentsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgmentsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.acknowledgments_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgmentsWebviewActivityBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException whose message is rootView, before the cast
    // is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a WebView throws ClassCastException here.
    WebView acknowledgmentsWebview = (WebView) rootView;

    return new AcknowledgmentsWebviewActivityBinding((WebView) rootView, acknowledgmentsWebview);
  }
}
