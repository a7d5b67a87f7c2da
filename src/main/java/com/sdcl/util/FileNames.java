package com.sdcl.util;

import java.security.MessageDigest;

/**
 * File names derived from URLs: the lower-case hex MD5 of the URL.
 */
public class FileNames {

    public static String fromUrl(String url) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : hash) {
                name.append(String.format("%02x", b & 0xff));
            }
            return name.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
