package com.norreno.mangajap.models;

import com.norreno.mangajap.adapters.MangaJapAdapter;

/**
 * The place of an ad in a list; its type says in which list layout it shows.
 */
public class Ad extends MangaJapAdapter.AdapterItem {
}
