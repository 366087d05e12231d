/*
 * Stand-in for the maker's device-info SDK cipher (com.mivarex.deviceinfosdk.EncryptUtils), written from its
 * callers: RequestEncryptionInterceptor encrypts request bodies and the IMEI header, ResponseDecryptInterceptor
 * decrypts response bodies. The stand-in store server (stubs/server) uses this same class for the other side.
 *
 * Cipher: AES-128/CBC/PKCS5Padding, key = first 16 bytes of SHA-256("<appId>:<timestamp>") (the callers pass the
 * app id and the request's Timestamp header), a random IV in front of the cipher text, the whole Base64-encoded.
 */
package com.mivarex.deviceinfosdk;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private EncryptUtils() {
    }

    /** Encrypts a single value (e.g. the IMEI header) with a key made from the app id alone. */
    public static String getBsEncryptString(String text, String appId) {
        return encrypt(text, appId, "");
    }

    /** Encrypts a request body (or, on the server, a response body) for this app id and timestamp. */
    public static String getBsEncryptBody(String json, String appId, String timestamp) {
        return encrypt(json, appId, timestamp);
    }

    /** The inverse of getBsEncryptBody with the same app id and timestamp; throws if the text is not cipher text. */
    public static String getBsDecryptBody(String body, String appId, String timestamp) {
        try {
            byte[] all = Base64.getDecoder().decode(body.trim());
            if (all.length < 32 || all.length % 16 != 0) {
                throw new IllegalArgumentException("not an encrypted body");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(appId, timestamp), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt body", e);
        }
    }

    private static String encrypt(String text, String appId, String timestamp) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(appId, timestamp), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, 16 + sealed.length);
            System.arraycopy(sealed, 0, all, 16, sealed.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec key(String appId, String timestamp) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest((appId + ":" + timestamp).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, 0, 16, "AES");
    }
}
