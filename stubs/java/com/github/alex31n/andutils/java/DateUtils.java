// Stand-in for andutils (com.github.alex31n.andutils): DateUtils, date text conversion.
package com.github.alex31n.andutils.java;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Reads the date with fromPattern and writes it with toPattern, e.g. ("2021-03-05",
     * "yyyy-MM-dd", "MMM dd, yyyy") gives "Mar 05, 2021". A null or unparsable date throws.
     */
    public static String changeDateFormat(String date, String fromPattern, String toPattern) throws ParseException {
        if (date == null) {
            throw new ParseException("No date", 0);
        }
        return new SimpleDateFormat(toPattern, Locale.getDefault())
                .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
    }
}
