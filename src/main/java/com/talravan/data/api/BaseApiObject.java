package com.talravan.data.api;

import androidx.annotation.Nullable;

/**
 * What every JSON answer of the API may carry besides its data: the meta block (notification
 * counters, rewards, a message to show). Parsed with Gson.
 */
public class BaseApiObject {

    /**
     * Null when the answer has no meta block.
     */
    @Nullable
    private Meta meta;

    @Nullable
    public Meta getMeta() {
        return meta;
    }
}
