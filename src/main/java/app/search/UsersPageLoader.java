/*
 * No-argument callback that requests the next page of user results. It posts a UsersNextPageTask
 * to the container view of the Users tab's fragment, so the request runs later from that view's
 * message queue rather than inside the caller.
 */
package app.search;

import android.view.ViewGroup;

import com.norreno.mangajap.fragments.search.SearchFragment;
import com.norreno.mangajap.fragments.search.SearchFragment.SearchPagingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UsersPageLoader extends Lambda<Unit> implements Function0<Unit> {
    public final SearchPagingState host;

    public UsersPageLoader(SearchPagingState host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {

        SearchFragment.SearchTab tab = SearchFragment.SearchTab.Users;

        ViewGroup container = tab.fragment.getContainer();

        // Without a container there is nothing to post to, so no page is requested.
        if (container == null) {
            return Unit.INSTANCE;
        } else {

            container.post(new UsersNextPageTask(this));
            return Unit.INSTANCE;
        }
    }
}
