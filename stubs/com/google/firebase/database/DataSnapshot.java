/*
 * Part of the small working replacement of the Firebase realtime database (see FirebaseDatabase):
 * a node of the JSON tree, or no node.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String... path) {
        Object node = value;
        for (String name : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
        }
        return new DataSnapshot(node);
    }

    /** The node's value, or null where there is none. */
    public Object getValue() {
        // Gives JSONObject nodes, not Firebase's Map.
        return value == JSONObject.NULL ? null : value;
    }
}
