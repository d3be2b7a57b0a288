/*
 * AnimationSet for showing a floating action button, built without a shared interpolator. Its
 * listener makes the button VISIBLE as the animation starts, so the button is on screen while it
 * animates in.
 */
package org.valnoria.mobile.ui.animation;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class FabShowAnimation extends AnimationSet {

    protected FabShowAnimation() {
        super(false);
    }

    private static class InternalAnimationListener implements Animation.AnimationListener {

        FloatingActionButton fab;

        @Override
        public void onAnimationStart(Animation animation) {
            fab.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
