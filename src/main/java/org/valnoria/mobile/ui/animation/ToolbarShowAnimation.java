/*
 * AnimationSet for showing a toolbar view, built without a shared interpolator. The inner listener
 * is a non-static class that sets the outer running flag while the animation plays and makes the
 * toolbar VISIBLE at the start, so it can be seen animating in.
 */
package org.valnoria.mobile.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class ToolbarShowAnimation extends AnimationSet {

    private boolean running;

    protected ToolbarShowAnimation() {
        super(false);
    }

    private class InternalAnimationListener implements Animation.AnimationListener {

        private View toolbar;

        @Override
        public void onAnimationStart(Animation animation) {
            running = true;
            toolbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            running = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
