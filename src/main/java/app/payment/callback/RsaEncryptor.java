/*
 * Encrypts a string with an embedded RSA public key and returns it as URL-encoded Base64, or null
 * on any failure.
 */
package app.payment.callback;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    /**
     * The key is parsed again on each call. Input must fit one PKCS#1 block, which is the modulus
     * size less 11 bytes; longer or null input throws inside the try and yields null. Base64
     * DEFAULT wraps lines, so newlines are removed before '+', '/' and '=' are percent-encoded.
     */
    public static String encrypt(String data) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance( "RSA" );
            byte[] decoded = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3aQBAGvFdZE0vj/6YGMPa0jXwNZshINXUl/iMJp37eYPnsFzwhhUSQmF7uH2XOclZpV73pk2zeZQIL7NvLkap7b8dMpLfhlyCwadB/v7UimeECBRoABnEzWIxVE+9LeJhkmdrJNhl50bOx5i9FTCz3eF2a32MUFFJlCQ8prhySQIDAQAB", 0);

            PublicKey pb = keyFactory.generatePublic(new X509EncodedKeySpec(decoded));

            Cipher cipher = Cipher.getInstance ("RSA/None/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pb);

            byte[] encryptedBytes = cipher.doFinal(data.getBytes("UTF-8"));
            String encrypted = Base64.encodeToString(encryptedBytes, 0);
            String strNew = encrypted.replace("\n", "");
            return URLEncoder.encode(strNew, "UTF-8");
        }
        catch (Exception e){
            return null;
        }
    }
}
