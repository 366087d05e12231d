// Stand-in for the ViewAnimator library (com.github.florent37.viewanimator), written from its callers
// (OnClickEventAnimatorListener, core/util/AnimationUtil): ViewAnimator.animate(view) starts a builder
// of property animations (alpha, scale, movement along a path) that play together with one duration
// and interpolator; start() runs them and calls the onStop callback at the end.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects property animators for one view in a Builder and, on start(), plays them together in a
 * new AnimatorSet with the builder's duration (300 ms unless set), its optional interpolator and
 * its end callback; path() moves the view by setting its translation to points measured along the
 * path.
 */
public class ViewAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();

    private ViewAnimator() {
    }

    public static Builder animate(View view) {
        return new Builder(view);
    }

    public static class Builder {
        private final View view;
        private final List<Animator> animators = new ArrayList<>();
        private long duration = 300L;
        private Interpolator interpolator;
        private AnimationListener.Stop stopListener;

        Builder(View view) {
            this.view = view;
        }

        public Builder alpha(float... values) {
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, values));
            return this;
        }

        public Builder scale(float... values) {
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, values));
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, values));
            return this;
        }

        /** Moves the view along the path (in its parent's coordinates, relative to its layout position). */
        public Builder path(Path path) {
            final PathMeasure measure = new PathMeasure(path, false);
            final float length = measure.getLength();
            final float[] point = new float[2];
            ValueAnimator animator = ValueAnimator.ofFloat(0f, length);
            animator.addUpdateListener(a -> {
                measure.getPosTan((Float) a.getAnimatedValue(), point, null);
                view.setTranslationX(point[0]);
                view.setTranslationY(point[1]);
            });
            animators.add(animator);
            return this;
        }

        public Builder accelerate() {
            interpolator = new AccelerateInterpolator();
            return this;
        }

        public Builder duration(long millis) {
            duration = millis;
            return this;
        }

        public Builder onStop(AnimationListener.Stop listener) {
            stopListener = listener;
            return this;
        }

        public ViewAnimator start() {
            ViewAnimator viewAnimator = new ViewAnimator();
            AnimatorSet set = viewAnimator.animatorSet;
            set.playTogether(animators);
            set.setDuration(duration);
            if (interpolator != null) {
                set.setInterpolator(interpolator);
            }
            if (stopListener != null) {
                final AnimationListener.Stop listener = stopListener;
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onStop();
                    }
                });
            }
            set.start();
            return viewAnimator;
        }
    }
}
