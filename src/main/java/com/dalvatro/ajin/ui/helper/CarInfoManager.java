package com.dalvatro.ajin.ui.helper;

import com.dalvatro.ajin.http.request.CarInfo;
import com.google.gson.Gson;

import d.e.a.d.b1;

/** Keeps the draft of the add-car form across visits, in the app's preferences. */
public final class CarInfoManager {

    private static final String KEY = "car_info_draft";
    private static final CarInfoManager INSTANCE = new CarInfoManager();

    private final Gson gson = new Gson();

    private CarInfoManager() {
    }

    public static CarInfoManager getInstance() {
        return INSTANCE;
    }

    public void saveCarInfo(CarInfo carInfo) {
        b1.c().b(KEY, gson.toJson(carInfo));
    }

    /** The draft saved last, or null when there is none. */
    public CarInfo getSavedCarInfo() {
        String json = b1.c().f(KEY);
        return json == null || json.isEmpty() ? null : gson.fromJson(json, CarInfo.class);
    }

    public void clearSavedCarInfo() {
        b1.c().b(KEY, "");
    }
}
