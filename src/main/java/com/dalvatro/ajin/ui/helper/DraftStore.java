package com.dalvatro.ajin.ui.helper;

import com.google.gson.Gson;

import d.e.a.d.b1;

/** Keeps the draft of the goods / tow-truck demand form across visits, in the app's preferences. */
public final class DraftStore {

    private static final String KEY = "goods_draft";
    private static final DraftStore INSTANCE = new DraftStore();

    private final Gson gson = new Gson();

    private DraftStore() {
    }

    public static DraftStore getInstance() {
        return INSTANCE;
    }

    public void writeDraft(GoodsDraft draft) {
        b1.c().b(KEY, gson.toJson(draft));
    }

    /** The draft saved last, or null when there is none. */
    public GoodsDraft readDraft() {
        String json = b1.c().f(KEY);
        return json == null || json.isEmpty() ? null : gson.fromJson(json, GoodsDraft.class);
    }
}
