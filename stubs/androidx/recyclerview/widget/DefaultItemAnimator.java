// Stand-in for androidx DefaultItemAnimator, of our own: our RecyclerView animates nothing.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
