/*
 * Checks TimeUtils and ZzTool against the JVM's default time zone. zoneAt sets a default zone in
 * which the local clock reads a chosen hour. TimeZone.setDefault affects the whole JVM, so the
 * test restores the saved zone in finally.
 */
package com.eltadex.hospital.utils;

import com.eltadex.hospital.AppTestBase;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Utilities the screens call: the statistics tab's next-update time, URL parameters. */
public class UtilsTest extends AppTestBase {

    /** Makes the device zone one where it is now about hour:30. */
    private static void zoneAt(int hour) {
        // This is the number of minutes since midnight UTC.
        long minuteOfDay = System.currentTimeMillis() / 60000 % 1440;
        // Example: at 10:00 UTC (600) with hour 22, 1320+30-600=750 and
        // (750+1440+720)%1440-720=-690, i.e. UTC-11:30, where it is 22:30. Adding 1440 undoes
        // Java's negative remainder, and the ±720 keeps the offset within -12h..+12h.
        long offset = ((hour * 60 + 30 - minuteOfDay) % 1440 + 1440 + 720) % 1440 - 720;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * 60000), "test"));
    }

    @Test
    public void timesFollowTheDeviceZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            // 22 and 23 o'clock: the next update is at 0:00 the next day
            for (int hour = 22; hour <= 23; hour++) {
                zoneAt(hour);
                Calendar tomorrow = Calendar.getInstance();
                tomorrow.add(Calendar.DATE, 1);
                // Expected form: tomorrow's date, two spaces, then 0:00:00.
                assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + "  0:00:00", TimeUtils.getTimeString2());
            }
            // A half-hour offset checks that the hour-ahead string is parsed back in the same zone
            // it was made in.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            long inAnHour = new SimpleDateFormat(TimeUtils.TYPE1).parse(TimeUtils.getNowDateYMDHMS(1)).getTime() - System.currentTimeMillis();
            // A 5-second margin allows for second precision and the time the calls take.
            assertTrue(inAnHour + " ms", Math.abs(inAnHour - TimeUtils.HOUR) < 5 * TimeUtils.SECOND);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void valueByItsOwnName() {
        // The expected "2" shows that "id" matches the whole parameter name, not the end of orgid.
        assertEquals("2", ZzTool.getValueByName("https://m.nurse.example.com/a?orgid=1&id=2", "id"));
    }
}
