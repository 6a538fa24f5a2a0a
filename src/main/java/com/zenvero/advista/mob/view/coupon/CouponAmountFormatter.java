/*
 * Turns a coupon type and integer value into symbol, number and suffix strings for display, with
 * cash amounts in cents and discounts in tenths.
 */
package com.zenvero.advista.mob.view.coupon;

import java.util.Locale;

public final class CouponAmountFormatter {

    /**
     * Types 1 and 2 give ¥ plus the yuan amount; type 3 gives a tenths discount with suffix 折,
     * e.g. 85 becomes 8.5 and 80 becomes 8; any other type leaves all three strings empty.
     */
    public static AmountText buildAmount(int couponType, int value) {
        AmountText amount = new AmountText();
        amount.symbol = "";
        amount.value = "";
        amount.suffix = "";

        switch (couponType) {
            case 1:
            case 2:
                amount.symbol = "¥";
                amount.value = formatCents(value);
                break;

            case 3:
                amount.value = value > 0
                        ? (value % 10 == 0
                        ? String.valueOf(value / 10)
                        : String.format(Locale.getDefault(), "%.1f", value / 10.0d))
                        : "";
                amount.suffix = "折";
                break;
        }
        return amount;
    }

    /**
     * Zero or negative gives 0; whole yuan drop decimals, e.g. 1500 gives 15; otherwise two
     * decimals with trailing zeros trimmed, so 1250 gives 12.5 and 1205 gives 12.05.
     */
    public static String formatCents(int cents) {
        if (cents <= 0) {
            return "0";
        }
        if (cents % 100 == 0) {
            return String.valueOf(cents / 100);
        }

        String text = String.format(Locale.getDefault(), "%.2f", cents / 100.0d);
        if (text.endsWith("0")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.endsWith("0")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    public static final class AmountText {
        public String symbol;
        public String value;
        public String suffix;
    }
}
