// Stand-in for Firebase Auth result: the outcome of a sign-up or sign-in, holding the signed-in user.
package com.google.firebase.auth;

/**
 * There is no getUser() here, unlike the real AuthResult.
 */
public class AuthResult {

    final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
