/*
 * Formats a Double with at most four decimals, truncating instead of rounding.
 */
package com.tellelia.trailertiger.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatUtil {
    public static DecimalFormat decimalFormat;

    static {
        new DecimalFormat("0.0000");
        new DecimalFormat("0");
        decimalFormat = new DecimalFormat("#0.####");
    }

    public static String formatDecimal(Double d) {
        // DOWN truncates toward zero: 3.14159 gives "3.1415", 2.50 gives "2.5".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(d);
    }
}
