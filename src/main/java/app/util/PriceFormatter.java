/*
 * Does decimal arithmetic and price formatting with BigDecimal on doubles and decimal strings. add
 * rounds each operand to two places. subtract, multiply and divide first turn each double into its
 * shortest decimal text, so binary noise stays out of the result. The format methods round twice,
 * first half-up to one extra place and then to the target scale, and the price helpers mostly
 * funnel into format(double, int, int, boolean) at two places.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormatter {

    /** BigDecimal 加法运算 **/
    public static String add(double value1, double value2) {
        // Each operand is first rounded half-even to two decimals from its exact binary value:
        // add(0.125, 0.1) sums 0.12 and 0.10, giving "0.22".
        BigDecimal bigDecimal1 = new BigDecimal(value1).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        BigDecimal bigDecimal2 = new BigDecimal(value2).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        try {
            return (bigDecimal1.add(bigDecimal2)).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /** BigDecimal 减法运算 **/
    public static double subtract(double value1, double value2) {
        // Double.toString gives the shortest decimal that maps to the double, so subtract(0.3,
        // 0.1) returns 0.2, not the 0.19999999999999998 of plain double math. NaN or infinity
        // makes this constructor throw before the try, so such input raises an exception instead
        // of returning 0.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        try {
            return bigDecimal1.subtract(bigDecimal2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** BigDecimal 乘法运算 **/
    public static double multiply(double value1, double value2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        try {
            return bigDecimal1.multiply(bigDecimal2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** BigDecimal 除法运算 **/
    public static double divide(double value1, double value2, int scale) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        try {
            // Rounding mode 1 is BigDecimal.ROUND_DOWN, so the quotient is cut toward zero at
            // scale places: divide(10, 3, 2) gives 3.33 and divide(-10, 3, 2) gives -3.33.
            // Dividing by zero throws ArithmeticException, which is caught so that 0 is returned.
            return bigDecimal1.divide(bigDecimal2, scale, 1).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 去掉小数点后末尾无意义的 0
     * 例子： "71.410" => "71.41"    "6.5000" => "6.5"   "5.900" => "5.9"
     */
    public static String stripZeros(String value) {
        if (!TextUtils.isEmpty(value) && value.indexOf(".") > 0) {
            // Anchored at the end, the lazy pattern still removes the whole trailing run of zeros.
            // It runs only when a dot sits after the first character, so "100" keeps its zeros
            // while "100.00" becomes "100." and then "100".
            value = value.replaceAll("0+?$", "");//去掉多余的0
            value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return value;
    }

    public static String format(double value, int scale, int roundingMode, boolean stripZeros) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // new BigDecimal(double) keeps the exact binary value, and 2.675 is stored just below
        // 2.675, so rounding once half-up to two places would give 2.67. Rounding first to scale +
        // 1 gives 2.675, and then to scale with ROUND_HALF_UP gives 2.68.
        bigDecimal = bigDecimal.setScale(scale + 1, BigDecimal.ROUND_HALF_UP);
        bigDecimal = bigDecimal.setScale(scale, roundingMode);
        if (stripZeros) {
            // stripTrailingZeros alone turns 10.00 into 1E+1; toPlainString prints that as "10",
            // and 5.90 as "5.9".
            bigDecimal = bigDecimal.stripTrailingZeros();
            return bigDecimal.toPlainString();
        } else {
            return bigDecimal.toPlainString();
        }
    }

    public static String formatAmount(String amount) {
        // Null or empty gives "". Anything else gets two places half-up with trailing zeros
        // stripped: "12.345" becomes "12.35" and "3.10" becomes "3.1".
        return TextUtils.isEmpty(amount) ? "" : PriceFormatter.formatDecimal(amount, 2, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatDecimal(String value, int scale, int roundingMode) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // The new scale is at least the current one, so this setScale only pads and never drops
        // digits; all real rounding happens on the next line. "2.675" at scale 2 half-up gives
        // 2.68, and "5.900" prints as "5.9". A string BigDecimal cannot parse throws
        // NumberFormatException.
        bigDecimal = bigDecimal.setScale(Math.max(scale + 1, bigDecimal.scale()), BigDecimal.ROUND_HALF_UP);
        bigDecimal = bigDecimal.setScale(scale, roundingMode);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Double 保留两位小数
     * 例：15.023 => 15.02
     * 例：5.900 => 5.90
     */
    public static String formatTwoDecimals(double value) {
        // DecimalFormat rounds HALF_EVEN by default and takes its decimal separator from the
        // default locale, so the output can show a comma instead of a dot.
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatPrice(double value) {
        // Two places half-up with trailing zeros stripped, so 12.50 gives "12.5"; the
        // format(double) overloads below delegate here.
        return PriceFormatter.formatPrice(value, true);
    }


    public static String formatPriceScaled(double value, int roundingMode) {
        return PriceFormatter.format(value, 2, roundingMode, true);
    }

    public static String formatPrice(double value, boolean stripZeros) {
        return PriceFormatter.format(value, 2, BigDecimal.ROUND_HALF_UP, stripZeros);
    }

    public static String format(double value) {
        return PriceFormatter.formatPrice(value);
    }

    public static String format(double value, boolean stripZeros) {
        return PriceFormatter.formatPrice(value, stripZeros);
    }
}
