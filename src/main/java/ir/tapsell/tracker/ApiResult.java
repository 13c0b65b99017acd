/*
 * Holds the outcome of one HTTP call in one of three shapes made by the static factories: no
 * network (an error plus the noNetwork flag), a response (status code and body, with no error), or
 * a failure (only the thrown error). Callers tell the shapes apart by which getters return null.
 * statusCode is an Integer so that it can be absent.
 */
package ir.tapsell.tracker;

class ApiResult {
    private Throwable error;
    private boolean noNetwork;
    private String body;
    private Integer statusCode;

    public static ApiResult ofNoNetwork() {
        ApiResult result = new ApiResult();
        result.error = new RuntimeException("No Network");
        result.noNetwork = true;
        result.body = null;
        result.statusCode = null;
        return result;
    }

    public static ApiResult ofResponse(int code, String body) {
        ApiResult result = new ApiResult();
        result.error = null;
        result.noNetwork = false;
        result.body = body;
        result.statusCode = code;
        return result;
    }

    public static ApiResult ofError(Throwable e) {
        ApiResult result = new ApiResult();
        result.error = e;
        result.noNetwork = false;
        result.body = null;
        result.statusCode = null;
        return result;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isNoNetwork() {
        return noNetwork;
    }

    public String getBody() {
        return body;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
