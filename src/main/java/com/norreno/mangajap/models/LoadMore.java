package com.norreno.mangajap.models;

import com.norreno.mangajap.adapters.MangaJapAdapter;

/**
 * The footer of a paged list: reaching it loads the next page while more data is available.
 */
public class LoadMore extends MangaJapAdapter.AdapterItem {
    /**
     * Both flags start false, so a new footer neither offers more data nor shows loading until
     * they are set.
     */
    private boolean isMoreDataAvailable = false;
    private boolean isLoading = false;

    public LoadMore() {
        // Always uses the load-more row, whatever list it is placed in.
        setTypeLayout(MangaJapAdapter.Type.LOAD_MORE);
    }

    public boolean isMoreDataAvailable() {
        return isMoreDataAvailable;
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
