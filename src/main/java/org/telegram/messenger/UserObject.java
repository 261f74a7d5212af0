/*
 * Joins first and last name with a space, treating null parts as empty, and trims so one missing
 * part leaves no stray space.
 */
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class UserObject {

    public static String getUserName(TLRPC.User user) {
        return ((user.firstName != null ? user.firstName : "") + " " + (user.lastName != null ? user.lastName : "")).trim();
    }
}
