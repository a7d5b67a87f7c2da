package com.fenrozo.tab.util;

import android.app.Activity;
import android.widget.TextView;

import com.fenrozo.tab.R;

import java.math.BigDecimal;
import java.security.MessageDigest;

/**
 * Static string helpers: emptiness, display text, number formats, checks and md5.
 */
public class StringUtils {
    /**
     * Bank name keywords in the order of BankCardFragment's icon arrays.
     */
    private static final String[] BANK_KEYS = { "中国银行", "工商", "建设", "交通", "农业", "兴业", "邮政", "招商", "中信" };

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * null becomes "", so "null" never reaches the screen.
     */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Shows the title in the title bar and makes its left area close the activity.
     */
    public static void setTitle(Activity activity, String title) {
        TextView titleText = (TextView) activity.findViewById(R.id.all_title_tabar_title_txt);
        if (titleText != null) {
            titleText.setText(title);
        }
        android.view.View back = activity.findViewById(R.id.all_title_tabar_title_left_ll);
        if (back != null) {
            back.setOnClickListener(new FinishOnClickListener(activity));
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * The number with two decimals; with stripZeros, trailing zeros and the dot are dropped.
     * Text that is no number comes back as given ("" for null).
     */
    public static String formatNumber(String value, boolean stripZeros) {
        try {
            BigDecimal number = new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (stripZeros) {
                number = number.stripTrailingZeros();
                if (number.scale() < 0) {
                    number = number.setScale(0);
                }
            }
            return number.toPlainString();
        } catch (Exception e) {
            return orEmpty(value);
        }
    }

    /**
     * The numeric value of an amount; 0 when the text is no number.
     */
    public static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * All but the last character replaced by "*", e.g. "张三" gives "*三".
     */
    public static String maskName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * A bank card number: 16 to 19 digits.
     */
    public static boolean isValidCardNo(String cardNo) {
        return cardNo != null && cardNo.matches("\\d{16,19}");
    }

    /**
     * True unless the text is a 15-digit or an 18-character (17 digits and a digit or X) ID card
     * number.
     */
    public static boolean isInvalidIdCard(String idCard) {
        return idCard == null || !(idCard.matches("\\d{15}") || idCard.matches("\\d{17}[0-9Xx]"));
    }

    /**
     * Index of the bank in BANK_KEYS, or -1.
     */
    public static int getBankIndex(String bankName) {
        if (bankName != null) {
            for (int i = 0; i < BANK_KEYS.length; i++) {
                if (bankName.contains(BANK_KEYS[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
