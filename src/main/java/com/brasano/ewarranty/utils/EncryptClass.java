/*
 * XORs each password character with the PIN character at the same position and Base64-encodes the
 * resulting bytes without line breaks. If the password is longer than the PIN, it returns a fixed
 * message instead. An empty password gives an empty string.
 */
package com.brasano.ewarranty.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class EncryptClass {

    public String getEncryptedPasswordVal(String pinCode, String passwordVal) {
        String encryptedPassword = "";
        try {
            char[] pinCodeCharArray = pinCode.toCharArray();
            char[] passwordValCharArray = passwordVal.toCharArray();
            final byte[] passwordByteArray = new byte[passwordVal.length()];

            for (int i = 0; i < passwordValCharArray.length; i++) {
                if (passwordVal.length() > pinCode.length()) {
                    return "impossible to encrypt password";
                } else {
                    // The cast keeps only the low eight bits of each XOR; for example, 'a' (97)
                    // XOR '1' (49) gives 80.
                    passwordByteArray[i] = (byte) (passwordValCharArray[i] ^ pinCodeCharArray[i]);
                }
            }

            String tempEncyrptedPassword = new String(passwordByteArray, Charset.forName("UTF-8"));

            byte[] passwordByteArrayNew = tempEncyrptedPassword.getBytes();
            encryptedPassword = Base64.encodeToString(passwordByteArrayNew, Base64.NO_WRAP);
            return encryptedPassword;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedPassword;
    }
}
