/*
 * Small working replacement of the Firebase realtime database, which is not served. Its tree is the
 * JSON file named by the system property "firebase.database.file" (the build points it at
 * stubs/database.json).
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
