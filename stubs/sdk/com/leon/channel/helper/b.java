// Stand-in for the channel reader (com.leon.channel.helper.b, ChannelReaderUtil): this build writes no
// channel into the APK, so d() finds none and returns null (the app's default channel stands).
package com.leon.channel.helper;

import android.content.Context;

public class b {
    public static String d(Context context) {
        return null;
    }
}
