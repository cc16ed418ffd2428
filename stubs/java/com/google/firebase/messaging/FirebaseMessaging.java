// Stand-in for Firebase Cloud Messaging (Google's push service, not served here): only the members
// the app calls.
package com.google.firebase.messaging;

/**
 * Needs no initialized FirebaseApp, unlike Firebase, which throws without one.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Nothing to start: the stand-in delivers no push messages. */
    public void setAutoInitEnabled(boolean enabled) {
    }
}
