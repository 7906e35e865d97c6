/*
 * Base of the API models: holds the resource id and the names of fields changed through
 * subclasses' put methods. toJson reads each changed field by reflection. It sends a resource, or
 * a non-empty list whose first item is a resource, as relationship identifiers, and any other
 * value as an attribute. updateJson returns the same text as toJson. clone gives the copy its own
 * set of changed names.
 */
package com.norreno.mangajap.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.norreno.mangajap.adapters.MangaJapAdapter;

import app.net.api.JsonConvertible;
import app.net.json.ResourceAnnotation;

/**
 * A JSON:API resource: its id, and the fields changed through the put methods, which toJson and
 * updateJson send as attributes or, for resources, as relationships.
 */
public abstract class JsonApiResource extends MangaJapAdapter.AdapterItem implements JsonConvertible, Cloneable {
    /**
     * An empty id means the resource has no id yet, and toJson then drops "id" from the body.
     */
    private String id = "";
    /**
     * A set, so calling a put twice records the field once.
     */
    private Set<String> changed = new LinkedHashSet<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The name must match a declared field exactly. Otherwise field() throws
     * IllegalArgumentException from toJson, which does not catch it.
     */
    protected final void changed(String field) {
        changed.add(field);
    }

    public String updateJson() {
        return toJson();
    }

    @Override
    public String toJson() {
        try {
            JSONObject attributes = new JSONObject();
            JSONObject relationships = new JSONObject();
            for (String name : changed) {
                Object value = field(getClass(), name).get(this);
                if (value instanceof JsonApiResource) {
                    relationships.put(name, new JSONObject().put("data", ((JsonApiResource) value).identifier()));
                } else if (value instanceof List && !((List<?>) value).isEmpty() && ((List<?>) value).get(0) instanceof JsonApiResource) {
                    JSONArray data = new JSONArray();
                    for (Object item : (List<?>) value) data.put(((JsonApiResource) item).identifier());
                    relationships.put(name, new JSONObject().put("data", data));
                } else {
                    // An enum goes by its constant name, so MangaEntry.Status.on_hold becomes
                    // "on_hold". A null becomes JSON null, so the key is still sent.
                    attributes.put(name, value instanceof Enum ? ((Enum<?>) value).name() : value == null ? JSONObject.NULL : value);
                }
            }
            // Example: a new User after putAbout("hi") gives
            // {"data":{"type":"users","attributes":{"about":"hi"},"relationships":{}}}. The id is
            // removed because it is empty, and relationships is present even when it has no
            // entries.
            JSONObject data = identifier().put("attributes", attributes).put("relationships", relationships);
            if (id.isEmpty()) data.remove("id");
            return new JSONObject().put("data", data).toString();
        } catch (JSONException | IllegalAccessException e) {
            // Wraps the checked exceptions, so callers of toJson need no try block.
            throw new IllegalStateException(e);
        }
    }

    private JSONObject identifier() throws JSONException {
        // Reads the annotation of the runtime class. A subclass without ResourceAnnotation gets
        // null here, and toJson fails.
        return new JSONObject().put("type", getClass().getAnnotation(ResourceAnnotation.class).type()).put("id", id);
    }

    /**
     * Walks from the class up through its superclasses, so fields declared in a parent are found
     * too.
     */
    private static Field field(Class<?> klass, String name) {
        for (Class<?> c = klass; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException(name);
    }

    @Override
    public JsonApiResource clone() {
        try {
            JsonApiResource copy = (JsonApiResource) super.clone();
            // Object.clone is shallow. Without this line, the copy and the original would add to
            // the same changed set. Other fields, such as lists and linked resources, stay shared.
            copy.changed = new LinkedHashSet<>(changed);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
