package app.api.model;

import java.util.List;

/**
 * An envelope whose data is a list: {"code":200,"msg":"...","data":[...]}.
 */
public class ApiListResponse<T> extends ApiResponse<List<T>> {

    public List<T> getList() {
        return getData();
    }

    public List<T> getResult() {
        return getData();
    }
}
