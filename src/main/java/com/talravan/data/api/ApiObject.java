package com.talravan.data.api;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

/**
 * One resource of an API answer: its type and id, with its attributes and relationships kept as
 * parsed JSON. Serialised back with Gson it gives the resource's JSON, which the model classes
 * read with their own fromJson.
 */
public class ApiObject {

    /**
     * Gson fills these fields by name, so their names must match the JSON keys; renaming one
     * breaks parsing and the toJson round trip.
     */
    @Nullable
    private String type;

    @Nullable
    private String id;

    /**
     * Null when the resource has no attributes; the model fromJson methods then keep their
     * defaults.
     */
    @Nullable
    private JsonObject attributes;

    @Nullable
    private JsonObject relationships;

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public JsonObject getAttributes() {
        return attributes;
    }

    @Nullable
    public JsonObject getRelationships() {
        return relationships;
    }
}
