/*
 * Declares the callback through which listeners receive a notification id, an account and
 * arguments.
 */
package org.telegram.messenger;

public class NotificationCenter {

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }
}
