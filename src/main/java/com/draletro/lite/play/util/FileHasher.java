/*
 * Computes a file's MD5 digest as a 32-character lowercase hex string, reading the file in 8 KB
 * chunks and returning null when the file is missing or any exception occurs.
 */
package com.draletro.lite.play.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * File hashing utilities.
 */
public class FileHasher {

    public static @Nullable String computeMd5(@NonNull final String filePath) {
        String result = null;
        try {
            final byte[] buffer = new byte[8192];
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            final File file = new File(filePath);
            if (file.exists()) {
                final FileInputStream inputStream = new FileInputStream(file);
                try {
                    int nread;
                    while ((nread = inputStream.read(buffer)) != -1) {
                        messageDigest.update(buffer, 0, nread);
                    }
                } finally {
                    inputStream.close();
                }
                final byte[] digest = messageDigest.digest();
                // BigInteger drops leading zero digits, so a digest whose first byte is 0x00 gives
                // at most 30 hex characters; the padding below restores the length to 32.
                result = new BigInteger(1, digest).toString(16);
                if (result.length() < 32) {
                    result = StringUtils.repeatZeros(32 - result.length()) + result;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
