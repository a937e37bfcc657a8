/*
 * Robolectric tests of ScrollShakeAnimator's repeat handling. Each test builds a view attached to
 * a real activity, configures a 20 px horizontal shake and counts onAnimationRepeat calls while
 * driving the main looper by hand.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScrollShakeAnimatorTest {

    /**
     * JUnit makes a new instance per test, so each test starts from zero; within the first test
     * the count carries across both starts.
     */
    private int repeats;

    /** The animator restarts through the view's queue, which runs once the view is on screen. */
    private static View attachedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        return view;
    }

    private ScrollShakeAnimator shaker(View view) {
        ScrollShakeAnimator animator = new ScrollShakeAnimator(view);
        // Horizontal shake of 20 px: two legs of 400 ms at the default speed.
        animator.configure(1, 20, 0);
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                repeats++;
            }
        });
        return animator;
    }

    @Test
    public void finiteCountPlaysThatManyPassesInTotal() {
        View view = attachedView();
        ScrollShakeAnimator animator = shaker(view);
        // Three passes, with a repeat reported only between passes, give two calls.
        animator.setRepeatCount(3);
        animator.start();
        // Ten seconds is ample: three passes of two 400 ms legs take 2.4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, repeats);
        // Once finished, the view is scrolled back to its rest position.
        assertEquals(0, view.getScrollX());
        // Stopped, then started again without a new configure: the full count plays again.
        animator.stop();
        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(4, repeats);
    }

    @Test
    public void endlessShakeRepeatsUntilStopped() {
        View view = attachedView();
        ScrollShakeAnimator animator = shaker(view);
        animator.start();
        // Passes restart forever, so the queue never empties: run task by task.
        for (int i = 0; i < 5000 && repeats < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(3, repeats);
        animator.stop();
        int seen = repeats;
        // Any work still queued runs; an unchanged count shows that stop prevented further passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, repeats);
    }
}
