// Stand-in for androidx DefaultItemAnimator: kept by the RecyclerView stand-in, never animates.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
