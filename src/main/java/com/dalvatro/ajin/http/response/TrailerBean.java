package com.dalvatro.ajin.http.response;

/** A tow-truck demand in a list: the same fields as a goods demand (from where to where, when, its price and state). */
public class TrailerBean extends GoodsBean {
}
