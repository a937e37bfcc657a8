/*
 * Scrolls a view's content out and back along a short path and replays that path. configure picks
 * one of four path shapes and their sizes, and rebuild turns them into a sequential AnimatorSet of
 * scroll animators whose durations come from each leg's length and the speed. When the set ends,
 * AnimationEndListener posts AnimationRepeatRunnable, which reads running, infinite,
 * remainingRepeats, listener and animatorSet straight from this object. stop clears running and
 * detaches the repeat listener; start refills the count and reattaches it.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ScrollShakeAnimator {
  /**
   * Path shape: 0 is a six-leg loop, 1 horizontal, 2 vertical, 3 diagonal; other values build an
   * empty set, and -1 makes start do nothing.
   */
  private int mode;

  /**
   * Last non-negative count given to setRepeatCount, -1 until then; start uses it to refill
   * remainingRepeats.
   */
  private int repeatCount = -1;

  boolean infinite;

  int remainingRepeats;

  /**
   * Pixels per second (see durationFor).
   */
  private int speed;

  /**
   * Length in pixels of each leg, in build order, so setDuration2 can pair it by index with the
   * set's child animators.
   */
  private ArrayList<Float> segmentDistances;

  private long startDelay;

  private Interpolator interpolator;

  /**
   * Drives replays; kept apart from the caller's listener so stop can detach it alone.
   */
  private Animator.AnimatorListener repeatListener;

  Animator.AnimatorListener listener;

  View target;

  private float amplitudeX;

  private float amplitudeY;

  /**
   * Cleared by stop so that a replay already posted to the view's queue returns without
   * restarting.
   */
  boolean running;

  AnimatorSet animatorSet;

  public ScrollShakeAnimator(View view) {
    this.speed = 50;
    this.startDelay = 0L;
    this.repeatListener = new AnimationEndListener(this);
    this.infinite = true;
    this.target = view;
    this.running = false;
    this.animatorSet = new AnimatorSet();
    this.segmentDistances = new ArrayList<Float>();
    this.interpolator = new AccelerateDecelerateInterpolator();
  }

  private static float hypot(float dx, float dy) {
    return (float)Math.sqrt((dx * dx + dy * dy));
  }

  /**
   * Speed is pixels per second, so a 100 px leg at speed 50 takes 100 / 50 * 1000 = 2000 ms; a
   * zero-length leg gets 0 ms.
   */
  private long durationFor(float pixels) {
    return (long)(pixels / this.speed * 1000.0F);
  }

  private ObjectAnimator createDiagonalAnimator(float fromX, float toX, float fromY, float toY) {
    // The leg length is the straight-line distance, e.g. offsets of 30 and 40 px give 50 px.
    float distance = hypot(Math.abs(fromX - toX), Math.abs(fromY - toY));
    this.segmentDistances.add(Float.valueOf(distance));
    PropertyValuesHolder scrollXHolder = createScrollHolder("scrollX", fromX, toX);
    PropertyValuesHolder scrollYHolder = createScrollHolder("scrollY", fromY, toY);
    return ObjectAnimator.ofPropertyValuesHolder(this.target, new PropertyValuesHolder[] { scrollXHolder, scrollYHolder });
  }

  private ObjectAnimator createScrollAnimator(String prop, float from, float to) {
    return ObjectAnimator.ofInt(this.target, prop, new int[] { (int)from, (int)to });
  }

  private ObjectAnimator createHorizontalAnimator(float from, float to) {
    this.segmentDistances.add(Float.valueOf(Math.abs(from - to)));
    return createScrollAnimator("scrollX", from, to);
  }

  private PropertyValuesHolder createScrollHolder(String prop, float from, float to) {
    return PropertyValuesHolder.ofInt(prop, new int[] { (int)from, (int)to });
  }

  private ObjectAnimator createVerticalAnimator(float from, float to) {
    this.segmentDistances.add(Float.valueOf(Math.abs(from - to)));
    return createScrollAnimator("scrollY", from, to);
  }

  private void rebuild() {
    buildAnimations();
    attachRepeatListener();
    applyConfiguration();
  }

  private void buildAnimations() {
    ObjectAnimator[] legs;
    AnimatorSet animatorSet = new AnimatorSet();
    this.segmentDistances.clear();
    switch (this.mode) {
      case 0:
        // Traces (0,0) to (0,ay) to (ax,0) to (0,0) to (ax,ay) to (0,ay) and back to (0,0),
        // recording six distances.
        legs = new ObjectAnimator[] { createVerticalAnimator(0.0F, this.amplitudeY), createDiagonalAnimator(0.0F, this.amplitudeX, this.amplitudeY, 0.0F), createHorizontalAnimator(this.amplitudeX, 0.0F), createDiagonalAnimator(0.0F, this.amplitudeX, 0.0F, this.amplitudeY), createHorizontalAnimator(this.amplitudeX, 0.0F), createVerticalAnimator(this.amplitudeY, 0.0F) };
        animatorSet.playSequentially(legs);
        break;
      case 1:
        legs = new ObjectAnimator[] { createHorizontalAnimator(0.0F, this.amplitudeX), createHorizontalAnimator(this.amplitudeX, 0.0F) };
        animatorSet.playSequentially(legs);
        break;
      case 2:
        legs = new ObjectAnimator[] { createVerticalAnimator(0.0F, this.amplitudeY), createVerticalAnimator(this.amplitudeY, 0.0F) };
        animatorSet.playSequentially(legs);
        break;
      case 3:
        legs = new ObjectAnimator[] { createDiagonalAnimator(0.0F, this.amplitudeX, 0.0F, this.amplitudeY), createDiagonalAnimator(this.amplitudeX, 0.0F, this.amplitudeY, 0.0F) };
        animatorSet.playSequentially(legs);
        break;
    }
    // Every listener, including the caller's, is removed from the old set before it is ended, so
    // ending it posts no replay; stop also clears running, so reconfiguring leaves the shake
    // halted until start.
    if (this.animatorSet != null) {
      this.animatorSet.removeAllListeners();
      stop();
    }
    this.animatorSet = animatorSet;
  }

  private void applyConfiguration() {
    setListener(this.listener);
    setDuration2(this.speed);
    setStartDelay(this.startDelay);
    setRepeatCount(this.repeatCount);
    setInterpolator(this.interpolator);
  }

  private void attachRepeatListener() {
    this.animatorSet.addListener(this.repeatListener);
  }

  public void clearListener() {
    if (this.listener != null) {
      this.animatorSet.removeListener(this.listener);
      this.listener = null;
    }
  }

  public void setRepeatCount(int count) {
    // Any negative count means infinite and leaves repeatCount unchanged; a count of 1 or more is
    // the total number of plays, and 0 gives one play.
    if (count < 0) {
      this.infinite = true;
    } else {
      this.infinite = false;
      this.repeatCount = count;
      this.remainingRepeats = this.repeatCount;
    }
  }

  public void configure(int mode, float amplitudeX, float amplitudeY) {
    this.mode = mode;
    this.amplitudeX = amplitudeX;
    this.amplitudeY = amplitudeY;
    rebuild();
  }

  public void setStartDelay(long millis) {
    this.startDelay = millis;
    this.animatorSet.setStartDelay(millis);
  }

  public void setListener(Animator.AnimatorListener listener) {
    clearListener();
    if (listener != null) {
      this.listener = listener;
      this.animatorSet.addListener(this.listener);
    }
  }

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
    this.animatorSet.setInterpolator(interpolator);
  }

  /**
   * Resets the remaining count so a finite shake plays its full count on every start, and puts
   * back the repeat listener that stop() removed.
   */
  public void start() {
    if (this.mode != -1) {
      this.running = true;
      if (!this.infinite)
        this.remainingRepeats = this.repeatCount;
      // Removing before adding keeps a single registration of the repeat listener even when it is
      // still attached.
      this.animatorSet.removeListener(this.repeatListener);
      attachRepeatListener();
      this.animatorSet.start();
    }
  }

  public void setDuration2(int pixelsPerSecond) {
    this.speed = pixelsPerSecond;
    // Each segment's duration is derived from the distance it scrolls
    List<Animator> list = this.animatorSet.getChildAnimations();
    // Before configure the set has no children and the loop does nothing; afterwards it relies on
    // the children coming back in the order the legs were built.
    for (int i = 0; i < list.size(); i++) {
      Animator animator = list.get(i);
      float pixels = segmentDistances.get(i).floatValue();
      animator.setDuration(durationFor(pixels));
    }
  }

  public void stop() {
    this.running = false;
    // Detaching first matters because end() reports the end to listeners, which would otherwise
    // post another replay.
    this.animatorSet.removeListener(this.repeatListener);
    this.animatorSet.end();
    this.target.clearAnimation();
  }
}
