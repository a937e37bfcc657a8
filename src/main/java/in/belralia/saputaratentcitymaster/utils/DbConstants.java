/*
 * Constant holder that cannot be instantiated; usersNode serves both as a database key and as a
 * push topic name.
 */
package in.belralia.saputaratentcitymaster.utils;

/**
 * Names shared by the database and the push topics.
 */
public final class DbConstants {

    /**
     * Node the accounts are stored under, and the topic every user's device listens on.
     */
    public static final String usersNode = "USERS";

    private DbConstants() {
    }
}
