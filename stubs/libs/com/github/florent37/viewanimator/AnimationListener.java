// Stand-in for the ViewAnimator library (com.github.florent37.viewanimator), written from its callers:
// the callback run when an animation ends.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
