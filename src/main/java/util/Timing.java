/*
 * Records the clock when the object is created and reports the time passed since then, either as
 * milliseconds or as text. elapsedTime uses format1 only for the exact string "format1" and
 * format2 for any other value.
 */
package util;

/**
 * Measures the time elapsed since its creation.
 */
public class Timing {

    private long start = System.currentTimeMillis();

    public void doing(String task) {
        System.out.println(task + "...");
    }

    public String elapsedTime(String format) {
        if (format.equals("format1"))
            return format1(overallElapsedTime());
        return format2(overallElapsedTime());
    }

    public long overallElapsedTime() {
        return System.currentTimeMillis() - start;
    }

    // hh:mm:ss
    public String format1(long milliseconds) {
        long seconds = milliseconds / 1000;
        // For example, 3725000 ms is 3725 s, which gives 01:02:05. Hours are not wrapped at 24.
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    // down to milliseconds
    public String format2(long milliseconds) {
        long seconds = milliseconds / 1000;
        // For example, 3725123 ms gives "1h 2m 5s 123ms". No field is zero-padded.
        return String.format("%dh %dm %ds %dms", seconds / 3600, (seconds / 60) % 60, seconds % 60, milliseconds % 1000);
    }
}
