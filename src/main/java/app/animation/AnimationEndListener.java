/*
 * Reacts to the end of a shake's animator set by posting a repeat step to the target view's queue,
 * so the replay runs after the end callback returns.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
  final ScrollShakeAnimator owner;

  AnimationEndListener(ScrollShakeAnimator owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.owner.target.post(new AnimationRepeatRunnable(this, animator));
  }
}
