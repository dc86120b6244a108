package app.bean;

/**
 * Price of a parcel order as the server quotes it (goods/getGoodsOrderPrice), kept as a string.
 */
public class PriceResult {
    public String price;

    public String getPrice() {
        return price;
    }
}
