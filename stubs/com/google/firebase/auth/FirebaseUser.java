// Stand-in for Firebase Auth user: a signed-up account, known by its id.
package com.google.firebase.auth;

/**
 * Only the uid is kept; the real class also offers getEmail().
 */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
