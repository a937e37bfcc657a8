// Stand-in for Firebase Realtime Database error: a message for a read that could not be done.
package com.google.firebase.database;

/**
 * There is only a message here, with none of the error codes of the real class.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
