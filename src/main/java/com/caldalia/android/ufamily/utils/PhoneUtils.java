package com.caldalia.android.ufamily.utils;

/**
 * Phone numbers for display.
 */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /**
     * An 11-digit mobile number with its middle four digits hidden ("138****0001"); other values
     * (null, shorter numbers) are shown as they came.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
