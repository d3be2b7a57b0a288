/*
 * AnimationSet for hiding a floating action button, built without a shared interpolator. Its
 * listener sets the button to GONE once the animation ends, so the button leaves the layout only
 * after the animation has played.
 */
package org.valnoria.mobile.ui.animation;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class FabHideAnimation extends AnimationSet {

    protected FabHideAnimation() {
        super(false);
    }

    private static class InternalAnimationListener implements Animation.AnimationListener {

        FloatingActionButton fab;

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            fab.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
