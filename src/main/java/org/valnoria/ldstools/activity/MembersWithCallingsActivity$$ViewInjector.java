/*
 * Binds MembersWithCallingsActivity's banner view, banner text, tab strip and pager from source by
 * id; reset sets the same four fields back to null.
 */
package org.valnoria.ldstools.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import org.valnoria.ldstools.R;

public class MembersWithCallingsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembersWithCallingsActivity target, Object source) {
    View view;
    // Each findRequiredView fails, naming the field, when its id is absent, so the layout must
    // contain all four views. The casts below assume the matching widget types.
    view = finder.findRequiredView(source, R.id.list_message, "field 'listMessageView'");
    target.listMessageView = view;
    view = finder.findRequiredView(source, R.id.list_message_text, "field 'listMessageTextView'");
    target.listMessageTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(MembersWithCallingsActivity target) {
    target.listMessageView = null;
    target.listMessageTextView = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
