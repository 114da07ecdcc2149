/*
 * A single regular-expression check on phone-number input.
 */
package com.melsalio.recovery.util;

public class ValidationUtils {

    /**
     * A mainland China mobile number: 11 digits, the first 1, the second 3 to 9.
     */
    public static boolean isMobileNumber(String number) {
        // matches needs the whole string to fit, so spaces, a +86 prefix or a twelfth digit fail;
        // null gives false.
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
