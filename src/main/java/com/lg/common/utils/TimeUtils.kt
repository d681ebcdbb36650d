/*
 * Converts epoch timestamps into duration strings, dates, relative day labels and day boundaries.
 * Most helpers take seconds. getJavaTimestamp promotes a 10-digit seconds value to milliseconds,
 * so the formatting and day-start helpers accept either unit. Day arithmetic uses the fixed PER_*
 * millisecond constants. Some functions work in Asia/Shanghai or GMT+8, while getDayString,
 * getToday, getBeforeDays and isSameDay use the device's default zone. No state is held between
 * calls, because formatters and calendars are created inside each function.
 */
package com.lg.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.log10

object TimeUtils {

    const val PER_SECONDS = 1000L
    const val PER_MINUTES = 60 * 1000L
    const val PER_HOURS = 60 * 60 * 1000L
    const val PER_DAY = 24 * 60 * 60 * 1000L

    /**
     * 格式化时间段(单位为秒)
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Example: 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, giving "01:02:05".
        // Hours are not wrapped at 24.
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    @JvmStatic
    fun formatVideoDuration(duration: Long): String {
        // Minutes are not folded into hours, so 3725 seconds gives "62:05".
        val minutes = duration / 60
        val seconds = duration % 60
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds)
    }

    @JvmStatic
    fun getDayString(date: Long): String {
        // Both instants are shifted by the zone's raw offset, with daylight saving ignored, and
        // integer-divided by PER_DAY to give local day numbers. Their difference picks the label.
        // Example: at a +8 h offset, a seconds value falling on tomorrow's local date gives diff
        // 1.
        val diff = (((date * PER_SECONDS + Calendar.getInstance().timeZone.rawOffset) / PER_DAY -
                (System.currentTimeMillis() + Calendar.getInstance().timeZone.rawOffset) / PER_DAY)).toInt()
        return when (diff) {
            0 -> "（今天）"
            1 -> "（明天）"
            2 -> "（后天）"
            -1 -> "（昨天）"
            -2 -> "（前天）"
            else -> ""
        }
    }

    @JvmStatic
    fun getFormatTime(time: Long, pattern: String = "yyyy-MM-dd"): String {
        val sdf = SimpleDateFormat(pattern, Locale.CHINA)
        // The pattern is applied in Asia/Shanghai regardless of the device zone.
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return sdf.format(Date(getJavaTimestamp(time)))
    }

    @JvmStatic
    fun getJavaTimestamp(timestamp: Long): Long {
        // The digit count comes from log10. A 10-digit value is treated as seconds and multiplied
        // by 1000; anything else is returned unchanged. Example: 1700000000 has log10 ≈ 9.23, so
        // 10 digits, and it becomes milliseconds. Zero gives -Infinity and negatives give NaN, so
        // neither counts as 10 digits.
        val log10 = log10(timestamp.toDouble())
        return if ((log10 + 1).toInt() == 10) {
            timestamp * PER_SECONDS
        } else {
            timestamp
        }
    }

    @JvmStatic
    fun getStartTimeOfDay(currentTime: Long): Long {
        // The fields are cleared in GMT+8, so the result is that zone's midnight in milliseconds,
        // even when the input was in seconds.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.timeInMillis = getJavaTimestamp(currentTime)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    @JvmStatic
    fun getStartTimeOfToday(): Long {
        return getStartTimeOfDay(System.currentTimeMillis())
    }

    @JvmStatic
    fun getTimeOfToday(hour: Int): Long {
        return getTimeOfToday(hour, 0)
    }

    @JvmStatic
    fun getTimeOfToday(hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        // Current millis have 13 digits and pass through unchanged. With the calendar's default
        // lenient mode, an hour such as 25 rolls into the next day.
        calendar.timeInMillis = getJavaTimestamp(System.currentTimeMillis())
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    @JvmStatic
    fun getToday(): String {
        val time = Date()
        val format = GregorianCalendar()
        format.time = time
        // Adding 0 days leaves the date as is, so the result is today's date in the device zone.
        format.add(Calendar.DATE, 0)
        time.time = format.time.time
        val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val today = mSimpleDateFormat.format(time)
        return today
    }

    fun getBeforeDays(timestamp: Long): Int {
        var before: Long = 0
        // Formatting and reparsing at minute precision drops the seconds from now, in the device
        // zone. The day count is (now − timestamp·1000) / PER_DAY, truncated toward zero. If a
        // ParseException occurs, the result stays 0.
        val today = SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault())
        try {
            val time = today.parse(today.format(Date())).time
            before = (time - timestamp * PER_SECONDS) / PER_DAY
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return before.toInt()
    }

    @Throws(ParseException::class)
    fun getFormatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        // Formatting and then parsing in Asia/Shanghai yields today's midnight there in
        // milliseconds.
        val zero = sdf.parse(sdf.format(Date())).time
        var result = ""
        val time = timestamp * PER_SECONDS
        // The HH:mm text uses the device zone, while the day buckets below use Asia/Shanghai
        // midnight.
        val sdfs = SimpleDateFormat("HH:mm", Locale.CHINA)
        val hhmm = sdfs.format(time)
        when {
            // Each inclusive range ends one millisecond before the next midnight, so each bucket
            // spans exactly PER_DAY. Anything before today or after tomorrow, yesterday included,
            // falls through to MM-dd HH:mm.
            time in zero..(zero + PER_DAY - 1) -> {
                result = "今天 $hhmm"
            }
            time in (zero + PER_DAY)..(zero + PER_DAY * 2 - 1) -> {
                result = "明天 $hhmm"
            }
            else -> {
                val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                result = sdf2.format(time)
            }
        }
        return result
    }

    fun diffInTimeMills(ts1: Long, ts2: Long): Long {
        return ts1 - ts2
    }

    /**
     * Both inputs are milliseconds. Gaps larger than PER_DAY return false at once; otherwise year,
     * month and day of year are compared in the device zone.
     */
    fun isSameDay(ts1: Long, ts2: Long): Boolean {
        if (ts1 == ts2)
            return true

        if (abs(diffInTimeMills(ts1, ts2)) > PER_DAY)
            return false

        val calendar = Calendar.getInstance()

        calendar.time = Date(ts1)
        val year1 = calendar.get(Calendar.YEAR)
        val month1 = calendar.get(Calendar.MONTH)
        val day1 = calendar.get(Calendar.DAY_OF_YEAR)

        calendar.time = Date(ts2)
        val year2 = calendar.get(Calendar.YEAR)
        val month2 = calendar.get(Calendar.MONTH)
        val day2 = calendar.get(Calendar.DAY_OF_YEAR)

        return year1 == year2 && month1 == month2 && day1 == day2
    }

    /**
     * 判断是否为今天
     * @param timestamp 时间戳(单位为秒)
     * @return true今天 false不是
     * @throws ParseException
     */
    @Throws(ParseException::class)
    fun isToday(timestamp: Long): Boolean {
        //获取当前系统时间
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val zero = sdf.parse(sdf.format(Date())).time
        val time = timestamp * PER_SECONDS
        // True when the seconds timestamp falls between today's Asia/Shanghai midnight and one
        // millisecond before the next.
        return time in zero..(zero + PER_DAY - 1)
    }
}
