package com.dalvatro.ajin.http.model;

import java.util.List;

import app.api.model.ApiResponse;

/**
 * The server's envelope for one page of a list: {"code":200,"msg":"...","data":{"list":[...]}}.
 */
public class HttpResult<T> extends ApiResponse<HttpResult.Page<T>> {

    /** One page of rows. */
    public static class Page<T> {
        public List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
