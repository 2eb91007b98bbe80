package com.talravan.data.api;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * An API answer whose data is a list of resources, with the resources they link to (included)
 * and the link to the next page, if any.
 */
public class ApiReturn extends BaseApiObject {

    /**
     * Null when the answer has no data key, an empty list when it holds [].
     */
    @Nullable
    private List<ApiObject> data;

    /**
     * Resources linked from data, found by type and id (see ProfileField.fromJson).
     */
    @Nullable
    private List<ApiObject> included;

    @Nullable
    private Links links;

    @Nullable
    public List<ApiObject> getData() {
        return data;
    }

    @Nullable
    public List<ApiObject> getIncluded() {
        return included;
    }

    @Nullable
    public Links getLinks() {
        return links;
    }

    /**
     * The first resource of data, or null when there is none.
     */
    @Nullable
    public ApiObject getFirstItem() {
        // Checks both null and empty, so callers only test the result for null.
        return data == null || data.isEmpty() ? null : data.get(0);
    }

    /**
     * Only next is read from the links block; Gson skips other keys.
     */
    public static class Links {

        @Nullable
        private String next;

        /**
         * The address of the next page; null on the last one.
         */
        @Nullable
        public String getNext() {
            return next;
        }
    }
}
