package server;

/**
 * A refusal answered in the app's envelope: {"code":code,"message":message,"resultCode":""}.
 * A route (or a helper such as Backend.userOf) throws it; Backend turns it into the answer.
 * The code is a numeric string, because the app reads it with Integer.valueOf.
 */
public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
