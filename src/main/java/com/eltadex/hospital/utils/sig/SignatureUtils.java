/*
 * Builds a request signature from the parameters and a secret, using SHA-256 written as uppercase
 * hex.
 */
package com.eltadex.hospital.utils.sig;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按 key 排序拼成 key=value&...，末尾加上密钥，再做摘要（大写十六进制）
 */
public class SignatureUtils {

    /**
     * Maps each signing type to its MessageDigest algorithm name.
     */
    public enum SignType {
        SHA256("SHA-256");

        private final String algorithm;

        SignType(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    public static String getSignV1(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys, for example {b=2, a=1, c=""} gives "a=1&b=2&" followed by the secret
        // pair.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // 空值和签名本身不参与
            if (e.getValue() == null || e.getValue().isEmpty() || SignConstant.SIGN_SIGN_KEY.equals(e.getKey())) {
                continue;
            }
            sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
        }
        // The secret is always appended last, even when no parameters remain.
        sb.append(SignConstant.SIGN_SECRET_KEY).append("=").append(secret);
        return digest(sb.toString(), SignType.SHA256);
    }

    private static String digest(String text, SignType type) {
        try {
            // UTF-8 keeps the digest the same whatever the platform's default charset.
            byte[] bytes = MessageDigest.getInstance(type.algorithm).digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Two uppercase hex digits per byte, for example 0x0a gives "0A".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Wraps the checked exceptions from the digest lookup and the encoding.
            throw new IllegalStateException(e);
        }
    }
}
