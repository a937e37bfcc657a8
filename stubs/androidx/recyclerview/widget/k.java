// Stand-in for an androidx item animator (short name k): kept by the RecyclerView stand-in,
// never animates.
package androidx.recyclerview.widget;

public class k extends RecyclerView.ItemAnimator {
}
