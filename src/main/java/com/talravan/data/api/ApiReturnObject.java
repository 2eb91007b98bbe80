package com.talravan.data.api;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * An API answer (or a relationship) whose data is a single resource.
 */
public class ApiReturnObject extends BaseApiObject {

    /**
     * A single object: an answer whose data is an array does not fit here.
     */
    @Nullable
    private ApiObject data;

    @Nullable
    private List<ApiObject> included;

    @Nullable
    public ApiObject getData() {
        return data;
    }

    @Nullable
    public List<ApiObject> getIncluded() {
        return included;
    }
}
