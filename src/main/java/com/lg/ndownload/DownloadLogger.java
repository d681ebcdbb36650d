/*
 * Logging helpers gated by the static enabled flag; log prefixes each message with the request's
 * save path and hands it to print.
 */
package com.lg.ndownload;

public class DownloadLogger {

    public static boolean enabled = true;

    private static final String TAG = "DownloadLog";

    public static void log(DownloadRequest request, String msg) {
        if (enabled) {
            print(request.getSavePath() + " " + msg);
        }
    }

    /**
     * Each part gets a leading space, so ("a", "b") becomes " a b" after the save path.
     */
    public static void logJoined(DownloadRequest request, String... msg) {
        if (enabled) {
            StringBuilder builder = new StringBuilder();
            for (String m : msg) {
                builder.append(" ");
                builder.append(m);
            }
            log(request, builder.toString());
        }
    }

    public static void print(String msg) {
        if (enabled) {
            // messages are not written anywhere
        }
    }

}
