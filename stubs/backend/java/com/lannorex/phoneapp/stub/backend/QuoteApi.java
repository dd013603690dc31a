package com.lannorex.phoneapp.stub.backend;

// Stand-in for the index-quote service that TestCeshiActivity reads (its address is the setting
// phoneapp.quote_url): GET quote/query_index?codes=<code>,<code>... answers a bare JSON array with one
// "code,price,change,rate,name" line per index asked for, in the order asked; an unknown code is left out, and
// without codes every index of data.json is quoted. Each index has its previous close and a run of price ticks
// in data.json; each quote of an index moves it one tick on (back to the first after the last), so a refresh
// shows new prices. change = price - previous close; rate = change / previous close in per cent.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class QuoteApi {

    private final Store store;
    /** How many times each index has been quoted, by code. */
    private final Map<String, Integer> quoted = new HashMap<>();

    QuoteApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("quote/query_index", this::queryIndex);
    }

    private Reply queryIndex(Call call) {
        String codes = call.param("codes");
        JsonArray list = new JsonArray();
        if (codes == null || codes.isEmpty()) {
            for (JsonElement e : store.list("indices")) {
                list.add(quote(e.getAsJsonObject()));
            }
            return Reply.bare(list);
        }
        for (String code : codes.split(",")) {
            for (JsonElement e : store.list("indices")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                    list.add(quote(e.getAsJsonObject()));
                }
            }
        }
        return Reply.bare(list);
    }

    private synchronized String quote(JsonObject index) {
        String code = index.get("code").getAsString();
        JsonArray ticks = index.getAsJsonArray("ticks");
        int n = quoted.getOrDefault(code, 0);
        quoted.put(code, n + 1);
        double prevClose = index.get("prev_close").getAsDouble();
        double price = ticks.get(n % ticks.size()).getAsDouble();
        double change = price - prevClose;
        return String.join(",", code, String.format(Locale.ROOT, "%.2f", price),
                String.format(Locale.ROOT, "%.2f", change),
                String.format(Locale.ROOT, "%.2f", change * 100 / prevClose), index.get("name").getAsString());
    }
}
