/*
 * Pairs an individual's thumbnail with a send-info icon and reports taps on the icon with that
 * individual's id. init inflates the layout and binds the two children. Callers load the inner
 * thumbnail through its getter and only then set the listener.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class HtvtIndividualWithSendInfoIconView extends FrameLayout {

  /**
   * Assigned by the binding class in init, so these fields must stay non-private.
   */
  @BindView(R.id.individual_thumbnail_with_name_view) IndividualThumbnailWithNameView individualThumbnailWithNameView;
  @BindView(R.id.send_htvt_info) ImageView sendHtvtInfoIcon;

  public HtvtIndividualWithSendInfoIconView(Context context) {
    super(context);
    init(context, null);
  }

  public HtvtIndividualWithSendInfoIconView(Context context, AttributeSet atts) {
    super(context, atts);
    init(context, atts);
  }

  public HtvtIndividualWithSendInfoIconView(Context context, AttributeSet atts, int defStyle) {
    super(context, atts, defStyle);
    init(context, atts);
  }

  @TargetApi(21)
  public HtvtIndividualWithSendInfoIconView(Context context, AttributeSet atts, int defStyle, int defRes) {
    super(context, atts, defStyle, defRes);
    init(context, atts);
  }

  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.widget_htvt_individual_with_send_info_icon, this, true);

    if (isInEditMode()) {
      return;
    }

    ButterKnife.bind(this);
  }

  /**
   * Returns the inner thumbnail so callers can load it with an individual before the send-info
   * listener is attached.
   */
  public IndividualThumbnailWithNameView getIndividualThumbnailWithNameView() {
    return individualThumbnailWithNameView;
  }

  public void setOnSendHtvtInfoClickListener(OnSendHtvtInfoClickListener onSendHtvtInfoClickListener) {
    // The id is read once, here, so the thumbnail must already be loaded. If a different
    // individual is loaded later, the icon keeps reporting the old id.
    long individualId = individualThumbnailWithNameView.getIndividualThumbnailImageView().getIndividualId();

    sendHtvtInfoIcon.setOnClickListener(view -> {
      // The view passed on is the icon that was tapped.
      onSendHtvtInfoClickListener.onSendHtvtInfoClick(view, individualId);
    });
  }

  public interface OnSendHtvtInfoClickListener {

    void onSendHtvtInfoClick(View view, long individualId);
  }
}
