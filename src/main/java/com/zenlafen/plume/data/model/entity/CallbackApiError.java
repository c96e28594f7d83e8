/*
 * Turns the error body of a Retrofit response into an object whose accessors fall back when the
 * body could not be parsed. newInstance reads the body once and maps its JSON with Gson, keeping
 * the nested error object. getCode, getErrorId and getMessage then return its values, or a
 * localized placeholder or UNKNOWN_CODE when error is null.
 */
package com.zenlafen.plume.data.model.entity;

import app.AppComponentHolder;

import com.google.gson.Gson;
import com.zenlafen.plume.iguana.R;

import retrofit2.Response;

public class CallbackApiError {
    private static final String TAG = CallbackApiError.class.getName();
    /**
     * Gson fills this from the JSON key matching the field name; it stays null whenever parsing
     * fails.
     */
    private ErrorMsg error;

    public static final int NOT_FOUND_CODE = 404;
    /**
     * Reported by getErrorId when no error was parsed.
     */
    public static final int UNKNOWN_CODE = 502;
    public static final int FORBIDDEN = 403;
    public static final int UNPROCESSABLE_CODE = 422;
    public static final int CONFLICT = 409;
    public static final int TOO_MANY_REQUESTS = 429;
    public static final int UNAUTHORIZED = 401;

    public static class ErrorMsg {
        private String message;
        private String name;
        private int status;
        private String code;
        private int statusCode;
        private String stack;

        private ErrorMsg() {
        }

        /**
         * The ErrorMsg fields are private, so the outer class reads them through these static
         * accessors.
         */
        public static String getCode2(final ErrorMsg errorMsg) {
            return errorMsg.code;
        }

        public static String getMessage2(final ErrorMsg errorMsg) {
            return errorMsg.message;
        }

        public static int getStatusCode(final ErrorMsg errorMsg) {
            return errorMsg.statusCode;
        }
    }

    /**
     * Any exception, such as a missing error body, an unreadable stream or malformed JSON, yields
     * an instance whose error is null. So does an empty body, which Gson parses to null. The body
     * stream can be read only once.
     */
    public static <T> CallbackApiError newInstance(Response<T> response) {
        try {
            String responseData = response.errorBody().string();
            Gson gson = new Gson();
            CallbackApiError callbackApiError = gson.fromJson(responseData, CallbackApiError.class);
            return callbackApiError != null ? callbackApiError : new CallbackApiError();

        } catch (Exception e) {
            e.getMessage();
            return new CallbackApiError();
        }
    }

    public String getCode() {
        if (error == null) {
            return getString(R.string.error_unable_to_parse_error_code);
        } else {
            // When error is present, the code is returned as parsed, which is null if the JSON had
            // none.
            return ErrorMsg.getCode2(error);
        }
    }

    public int getErrorId() {
        if (error == null) {
            return UNKNOWN_CODE;
        } else {
            // statusCode stays 0 when the JSON omits it, because Gson leaves an absent int field
            // at its default.
            return ErrorMsg.getStatusCode(error);
        }
    }

    public String getMessage() {
        if (error == null
                || ErrorMsg.getMessage2(error) == null) {
            return getString(R.string.error_unable_to_parse_error_message);
        } else {
            return ErrorMsg.getMessage2(error);
        }
    }

    /**
     * Resolves through the context held by AppComponentHolder.InjectorHolder, so that context must
     * be set before any fallback string is needed.
     */
    public String getString(int stringResId) {
        return AppComponentHolder.InjectorHolder.getContext().getString(stringResId);
    }
}
