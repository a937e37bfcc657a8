// Stand-in for Firebase Auth: email and password accounts kept in memory, with one signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    // An account: its user and password.
    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    // Accounts by email address in lower case.
    private final Map<String, Account> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Accounts are kept only in this process's memory and are lost when it ends, while the real
     * service keeps them on its servers.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    // Null when nobody is signed in.
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    // On success the new user is signed in.
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String problem = checkCredentials(email, password);
        if (problem == null && password.length() < 6) {
            problem = "The password must be at least 6 characters long.";
        }
        if (problem == null && accounts.containsKey(normalize(email))) {
            problem = "An account with this email address already exists.";
        }
        if (problem != null) {
            return failed(problem);
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        accounts.put(normalize(email), new Account(user, password));
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String problem = checkCredentials(email, password);
        if (problem != null) {
            return failed(problem);
        }
        Account account = accounts.get(normalize(email));
        if (account == null) {
            return failed("There is no account with this email address.");
        }
        if (!account.password.equals(password)) {
            return failed("The password is wrong for this email address.");
        }
        return signedIn(account.user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * The result is set before the task is returned, so there is no server round trip as in the
     * real calls.
     */
    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        Task<AuthResult> task = new Task<>();
        task.setResult(new AuthResult(user));
        return task;
    }

    /**
     * Failures use a plain Exception with this message, where the real service uses
     * FirebaseAuthException subclasses such as FirebaseAuthUserCollisionException.
     */
    private static Task<AuthResult> failed(String message) {
        Task<AuthResult> task = new Task<>();
        task.setException(new Exception(message));
        return task;
    }

    private static String checkCredentials(String email, String password) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+")) {
            return "The email address is badly formatted.";
        }
        if (password == null || password.isEmpty()) {
            return "A password is required.";
        }
        return null;
    }

    private static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
