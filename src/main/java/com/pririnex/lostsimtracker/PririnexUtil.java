/*
 * Static string helpers: a null-or-empty check and the SHA-256 hex form used to store passwords.
 */
package com.pririnex.lostsimtracker;

import java.math.BigInteger;
import java.security.MessageDigest;

public class PririnexUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The one-way form in which a password is stored: SHA-256 of its UTF-8 bytes, lowercase hex. */
    public static String transfromString(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"));
            // BigInteger drops leading zero bytes, so %064x pads the result back to 64 hex digits.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
