/*
 * AnimationSet for hiding a toolbar view, built without a shared interpolator. The inner listener
 * is a non-static class that sets the outer running flag for the length of the animation and makes
 * the toolbar INVISIBLE at the end, so it keeps its layout space.
 */
package org.valnoria.mobile.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class ToolbarHideAnimation extends AnimationSet {

    private boolean running;

    protected ToolbarHideAnimation() {
        super(false);
    }

    private class InternalAnimationListener implements Animation.AnimationListener {

        private View toolbar;

        @Override
        public void onAnimationStart(Animation animation) {
            running = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            running = false;
            toolbar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
