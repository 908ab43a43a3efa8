/*
 * Converts dates and timestamps into the display strings the app uses: compact yyyyMMdd day keys,
 * fixed date-time patterns, relative ages such as minutes or days ago, and play-time durations. No
 * formatter or Calendar is kept in a field; each is created inside the call that uses it. Units
 * differ by method: format, getFormatNumTime, getTimeDisplay and getTimeDisplay2 take Unix seconds
 * and multiply by 1000, while formatYMD, formatYMDHM, getTimeState, getShowTime and toTime take
 * milliseconds. The private to* helpers chain integer divisions to turn a millisecond difference
 * into whole units.
 */
package com.mivitix.antique.utils;

import com.mivitix.antique.jcplayer.CheckUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * Millisecond units.
     */
    private static final long ONE_SECOND = 1000;
    private static final long ONE_MINUTE = 60 * ONE_SECOND;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    /**
     * Suffixes appended to a count in format, where the count comes from the matching to* helper.
     */
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    //获得当天日期
    public static String getToday() {
        long nowtime = new Date().getTime();
        // The formatter uses the device's default time zone, so the day key changes at local
        // midnight.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(nowtime);
    }

    /**
     * Returns a Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday; if dateStr does
     * not parse, the Calendar still holds the current time and today's weekday is returned.
     */
    public static int getWeek(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(dateStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * time is Unix seconds as decimal text: an empty value gives "", and text that Long.valueOf
     * cannot read throws NumberFormatException. The pattern keeps two spaces between date and
     * time.
     */
    public static String getFormatNumTime(String time) {
        String formatTime = "";
        if (!CheckUtils.isEmptyStr(time)) {
            Long timespan = Long.valueOf(time);
            Date date = new Date(timespan * 1000);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            formatTime = df.format(date);
        }
        return formatTime;
    }


    //获取前一天的日期
    public static String getPreDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.add rolls across month and year edges, so the first of a month gives the last
        // day of the previous month. If parsing failed above, the result is the day before today.
        c.add(Calendar.DATE, -1);
        return format.format(c.getTime());
    }

    /**
     * ymd[1] is zero-based as Calendar.MONTH returns it, so March gives 2, while year and day are
     * as written; unparseable input yields today's parts.
     */
    public static int[] getYear_Month_DayFromDateString(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int[] ymd = new int[3];
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        ymd[0] = year;
        ymd[1] = month;
        ymd[2] = day;
        return ymd;
    }

    /**
     * Both this and formatYMDHM take milliseconds, unlike format below, which takes seconds, and
     * both print in the default time zone.
     */
    public static String formatYMD(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        return sf.format(new Date(time));
    }

    public static String formatYMDHM(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(new Date(time));
    }

    /**
     * time is in seconds. Each count is floored to at least 1, so a time in the future shows
     * "1秒前". For example, 50 minutes is past the 45-minute bucket, and toHours gives 0, so it
     * shows "1小时前". 300 days gives 300/30 = 10, so "10月前". 340 days gives 340/365 = 0, so "1年前".
     */
    public static String format(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        Date date = new Date(time * 1000);
        String formatTime = sf.format(date);
        Date d = null;
        try {
            d = sf.parse(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d != null) {
            Date dd = new Date();
            long dif = dd.getTime() - d.getTime();
            // The buckets are tried in rising order, so each branch only sees differences at or
            // above the previous bound. For example, 3 days is past the two-day bound and toDays
            // gives 3, so it shows "3天前".
            if (dif < ONE_MINUTE) {
                long timepassed = toSeconds(dif);
                return (timepassed <= 0 ? 1 : timepassed) + ONE_SECOND_AGO;
            } else if (dif < ONE_MINUTE * 45) {
                long timepassed = toMinutes(dif);
                return (timepassed <= 0 ? 1 : timepassed) + ONE_MINUTE_AGO;
            } else if (dif < ONE_DAY) {
                long timepassed = toHours(dif);
                return (timepassed <= 0 ? 1 : timepassed) + ONE_HOUR_AGO;
            } else if (dif < ONE_DAY * 2) {
                return "昨天";
            } else if (dif < ONE_DAY * 30) {
                long timepassed = toDays(dif);
                return (timepassed <= 0 ? 1 : timepassed) + ONE_DAY_AGO;
            } else if (dif < ONE_DAY * 336) {
                long timepassed = toMonths(dif);
                return (timepassed <= 0 ? 1 : timepassed) + ONE_MONTH_AGO;
            } else {
                long timepassed = toYears(dif);
                return (timepassed <= 0 ? 1 : timepassed) + ONE_YEAR_AGO;
            }
        }
        // Reached only if the parse fails, in which case the formatted date itself is returned.
        return formatTime;
    }

    /**
     * @param milliseconds 毫秒
     * @return 00:00:00, 如果没有超过1个小时 小时部分显示00
     */
    public static String getShowTime(long milliseconds) {
        // 获取日历函数
        Calendar calendar = Calendar.getInstance();

        /**
         * 大于1小时，必须要按照上述模式格式化
         */
        SimpleDateFormat dateFormat = null;
        // "00" is literal text in the pattern, so the hour part is printed as 00 for a duration
        // under an hour. The formatter reads the duration in GMT, so no zone offset is added.
        if (milliseconds / ONE_MINUTE >= 60) {
            dateFormat = new SimpleDateFormat("HH:mm:ss");
        } else {
            dateFormat = new SimpleDateFormat("00:mm:ss");
        }
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Reading the duration as a GMT instant from the epoch prints its hours, minutes and
        // seconds. For example, 5,400,000 ms is 90 minutes, takes the HH branch and gives
        // "01:30:00", while 125,000 ms gives "00:02:05". HH runs only from 0 to 23, so whole days
        // are not shown.
        calendar.setTimeInMillis(milliseconds);
        return dateFormat.format(calendar.getTime());

    }


    /**
     * time is Unix seconds. Minutes since the epoch are counted for both times and then
     * subtracted, so seconds are cut off first: a time 61 seconds ago gives 1 or 2 minutes
     * depending on where the minute boundaries fall, and a time in the future gives a negative
     * count and shows 刚刚.
     */
    public static String getTimeDisplay(long time) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());

        Calendar createDateCal = Calendar.getInstance();
        createDateCal.setTimeInMillis(time * 1000);

        // Exactly 24 hours before now; the later branches compare day, month and year against it
        // and against now in the default time zone.
        Calendar yesterDayCal = Calendar.getInstance();
        yesterDayCal.setTimeInMillis(System.currentTimeMillis() - ONE_DAY);

        int intervalMin = (int) (nowCal.getTimeInMillis() / ONE_MINUTE) - (int) (createDateCal
                .getTimeInMillis() / ONE_MINUTE);
        String result = null;
        if (intervalMin < 1) { // 1分钟内
            result = "刚刚";
        } else if (intervalMin < 60) { // 一小时内
            result = intervalMin + "分钟前";
        } else {
            int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
            int createDateDay = createDateCal.get(Calendar.DAY_OF_MONTH);
            int yesterdayDay = yesterDayCal.get(Calendar.DAY_OF_MONTH);
            int nowMonth = nowCal.get(Calendar.MONTH);
            int createDateMonth = createDateCal.get(Calendar.MONTH);
            int yesterdayMonth = yesterDayCal.get(Calendar.MONTH);
            int nowYear = nowCal.get(Calendar.YEAR);
            int createDateYear = createDateCal.get(Calendar.YEAR);
            int yesterdayYear = yesterDayCal.get(Calendar.YEAR);
            // Reached only for an hour or more: the same calendar day gives 今天HH:mm, the previous
            // day gives 昨天HH:mm, and anything older gives MM月dd日HH:mm. The Chinese characters are
            // not pattern letters, so SimpleDateFormat prints them as text.
            if (nowDay == createDateDay && nowMonth == createDateMonth
                    && nowYear == createDateYear) { // 同一天
                SimpleDateFormat tFormat = new SimpleDateFormat("今天HH:mm");
                result = tFormat.format(createDateCal
                        .getTimeInMillis());
            } else if (yesterdayDay == createDateDay
                    && yesterdayMonth == createDateMonth
                    && yesterdayYear == createDateYear) { // 昨天
                SimpleDateFormat tFormat = new SimpleDateFormat("昨天HH:mm");
                result = tFormat.format(createDateCal
                        .getTimeInMillis());
            } else { // 否则显示月日时分
                SimpleDateFormat tFormat = new SimpleDateFormat("MM月dd日HH:mm");
                result = tFormat.format(createDateCal
                        .getTimeInMillis());

            }
        }
        return result;
    }

    /**
     * Works like getTimeDisplay but by calendar day only, with no minute buckets: today,
     * yesterday, or month and day on two lines, split by the newline in the pattern; time is in
     * seconds.
     */
    public static String getTimeDisplay2(long time) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());

        Calendar createDateCal = Calendar.getInstance();
        createDateCal.setTimeInMillis(time * 1000);

        Calendar yesterDayCal = Calendar.getInstance();
        yesterDayCal.setTimeInMillis(System.currentTimeMillis() - ONE_DAY);


        String result = null;
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        int createDateDay = createDateCal.get(Calendar.DAY_OF_MONTH);
        int yesterdayDay = yesterDayCal.get(Calendar.DAY_OF_MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int createDateMonth = createDateCal.get(Calendar.MONTH);
        int yesterdayMonth = yesterDayCal.get(Calendar.MONTH);
        int nowYear = nowCal.get(Calendar.YEAR);
        int createDateYear = createDateCal.get(Calendar.YEAR);
        int yesterdayYear = yesterDayCal.get(Calendar.YEAR);
        if (nowDay == createDateDay && nowMonth == createDateMonth
                && nowYear == createDateYear) { // 同一天
            result = "今天";
        } else if (yesterdayDay == createDateDay
                && yesterdayMonth == createDateMonth
                && yesterdayYear == createDateYear) { // 昨天
            result = "昨天";
        } else { // 否则显示月日
            SimpleDateFormat tFormat = new SimpleDateFormat("MM月\ndd日");
            result = tFormat.format(createDateCal
                    .getTimeInMillis());

        }
        return result;
    }

    /**
     * Each helper divides the previous one's result, so truncation happens at every step: 90,000
     * ms gives 90 s, then 1 minute, then 0 hours.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    /**
     * A month is counted as 30 days and a year as 365 days.
     */
    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

    /**
     * 毫秒数转换为 分:秒 格式的显示时间
     */
    public static String toTime(int time) {
        // time is in milliseconds, and minutes are taken modulo 60, so hours are dropped:
        // 3,725,000 ms is 3725 s, minute 62 % 60 = 2, second 5, giving "02:05".
        int second = time / 1000;
        int minute = second / 60;
        second = second % 60;
        minute = minute % 60;

        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Uses the same day rules as getTimeDisplay2, but time is already in milliseconds and is used
     * without scaling.
     */
    public static String getTimeState(long time) {

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());

        Calendar createDateCal = Calendar.getInstance();
        createDateCal.setTimeInMillis(time);

        Calendar yesterDayCal = Calendar.getInstance();
        yesterDayCal.setTimeInMillis(System.currentTimeMillis() - ONE_DAY);


        String result = null;
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        int createDateDay = createDateCal.get(Calendar.DAY_OF_MONTH);
        int yesterdayDay = yesterDayCal.get(Calendar.DAY_OF_MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int createDateMonth = createDateCal.get(Calendar.MONTH);
        int yesterdayMonth = yesterDayCal.get(Calendar.MONTH);
        int nowYear = nowCal.get(Calendar.YEAR);
        int createDateYear = createDateCal.get(Calendar.YEAR);
        int yesterdayYear = yesterDayCal.get(Calendar.YEAR);
        if (nowDay == createDateDay && nowMonth == createDateMonth
                && nowYear == createDateYear) { // 同一天
            result = "今天";
        } else if (yesterdayDay == createDateDay
                && yesterdayMonth == createDateMonth
                && yesterdayYear == createDateYear) { // 昨天
            result = "昨天";
        } else { // 否则显示月日
            SimpleDateFormat tFormat = new SimpleDateFormat("MM月\ndd日");
            result = tFormat.format(createDateCal
                    .getTimeInMillis());

        }
        return result;
    }
}
