package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for a refreshable list with a nested loading binding.
 */
public final class FragmentRefreshBinding implements androidx.viewbinding.ViewBinding {
   public final LoadingStateBinding loadingState;

   public final RecyclerView recyclerView;

   public final SwipeRefreshLayout refreshLayout;

   public final LinearLayout rootView;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Root is a LinearLayout, separate from the swipe refresh layout passed last.
    */
   public FragmentRefreshBinding(LinearLayout rootView, LoadingStateBinding loadingState, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.loadingState = loadingState;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }
}
