package app.main.core.data.model;

import java.util.List;

import app.bean.CarBrand;

/**
 * The car-data host's answer to the brand index: {"data":{"list":[brand, ...]}}.
 */
public class CarBrandResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        public List<CarBrand> list;

        public List<CarBrand> getList() {
            return list;
        }
    }
}
