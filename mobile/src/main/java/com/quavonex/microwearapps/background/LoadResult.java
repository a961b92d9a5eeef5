/*
 * Immutable pair of a payload and its ResultStatus.
 */
package com.quavonex.microwearapps.background;

/**
 * What a background task delivered, with how it went. The data is the answer, an ErrorInfo the
 * server sent instead, or the Throwable that stopped the task.
 */
public class LoadResult<T> {
    private final T data;
    private final ResultStatus status;

    /**
     * The one-argument form always marks the result OK.
     */
    public LoadResult(T data) {
        this(data, ResultStatus.OK);
    }

    /**
     * Neither argument is checked, so data and status may be null.
     */
    public LoadResult(T data, ResultStatus status) {
        this.data = data;
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public ResultStatus getStatus() {
        return status;
    }
}
