package app.api.model;

/**
 * The server's reply envelope, {"code":200,"msg":"...","data":...}; code 200 means success.
 */
public class ApiResponse<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
