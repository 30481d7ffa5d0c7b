/*
 * Checks the amount and date formatting the loan screens use: amounts get two decimals and Indian
 * digit grouping, and server timestamps split into a date and a 12-hour time.
 */
package app.core.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts in Indian grouping and the server's dates, as the loan screens show them. */
public class FormatUtilsTest {
    @Test
    public void amountsUseIndianGrouping() {
        assertEquals("999.00", FormatUtils.formatAmount("999"));
        assertEquals("1,000.00", FormatUtils.formatAmount("1000"));
        // Indian grouping keeps the last three digits, then pairs: 150000 becomes 1,50,000, and a
        // fraction such as .5 is padded to .50.
        assertEquals("1,50,000.00", FormatUtils.formatAmount("150000"));
        assertEquals("12,34,567.50", FormatUtils.formatAmount("1234567.5"));
        assertEquals("-2,500.00", FormatUtils.formatAmount(-2500));
        assertEquals("\u20B9 1,00,00,000.00", FormatUtils.formatCurrency("10000000"));
    }

    @Test
    public void serverDatesAreShownAsDateAndTime() {
        assertEquals("05 Mar 2024", FormatUtils.toDateString("2024-03-05 14:20:00"));
        assertEquals("02:20 PM", FormatUtils.toTimeString("2024-03-05 14:20:00"));
        assertEquals("05 Mar 2024", FormatUtils.toDateString("2024-03-05"));
        // Text that does not parse comes back unchanged.
        assertEquals("not a date", FormatUtils.toDateString("not a date"));
    }
}
