/*
 * A zero-argument callback. When invoked, it posts a LoadMoreFollowRunnable to the RecyclerView
 * instead of loading at once, so the next-page request runs on the view's thread after the current
 * work finishes.
 */
package app.follow;

import androidx.recyclerview.widget.RecyclerView;

import com.norreno.mangajap.fragments.follow.FollowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowScrollAction extends Lambda<Unit> implements Function0<Unit> {
    public final FollowFragment fragment;
    public final RecyclerView recyclerView;

    public FollowScrollAction(RecyclerView recyclerView, FollowFragment followFragment) {
        super(0);
        this.recyclerView = recyclerView;
        this.fragment = followFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.recyclerView.post(new LoadMoreFollowRunnable(this));
        return Unit.INSTANCE;
    }
}
