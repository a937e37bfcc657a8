/*
 * Decides, on the UI thread after a set ends, whether to replay the shake: nothing once stopped,
 * every time when infinite, otherwise until the remaining count reaches zero, telling the caller's
 * listener about each replay.
 */
package app.animation;

import android.animation.Animator;

class AnimationRepeatRunnable implements Runnable {
  final AnimationEndListener owner;

  final Animator animator;

  AnimationRepeatRunnable(AnimationEndListener owner, Animator animator) {
    this.owner = owner;
    this.animator = animator;
  }

  @Override
  public void run() {
    if (!this.owner.owner.running)
      return;
    // Restart the set endlessly, or until the remaining repeat count is used up
    if (this.owner.owner.infinite) {
      this.owner.owner.animatorSet.start();
      if (this.owner.owner.listener == null)
        return;
      this.owner.owner.listener.onAnimationRepeat(this.animator);
      return;
    }
    // A count of 3 gives three plays in all: start plays once, then 3→2 replays, 2→1 replays, 1→0
    // stops.
    this.owner.owner.remainingRepeats--;
    if (this.owner.owner.remainingRepeats <= 0)
      return;
    this.owner.owner.animatorSet.start();
    if (this.owner.owner.listener == null)
      return;
    this.owner.owner.listener.onAnimationRepeat(this.animator);
  }
}
