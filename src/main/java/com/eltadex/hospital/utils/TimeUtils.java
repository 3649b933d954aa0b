/*
 * Static helpers that turn timestamps, durations and date strings into display text and back,
 * mostly with a new SimpleDateFormat or Calendar on each call. The pattern constants TYPE1 to
 * TYPE9 are passed as format strings to getDate, Date2String, getTimeString and Format2Format.
 * getDate logs parse failures and returns null. The duration formatters set GMT+0 so a millisecond
 * count prints as elapsed time, while the wall-clock formatters use the default zone. format(Date)
 * builds chat-style relative labels such as today's time, yesterday or a weekday.
 */
package com.eltadex.hospital.utils;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.eltadex.hospital.base.MyOnClick;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * Millisecond units. getFileDistanceHour divides by HOUR.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = 60 * SECOND;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;
    public static final String TYPE1 = "yyyy-MM-dd HH:mm:ss";

    public static final String TYPE2 = "yyyy-MM-dd";

    public static final String TYPE3 = "HH:mm:ss";

    public static final String TYPE4 = "MM-dd HH:mm";

    public static final String TYPE5 = "mm:ss";
    public static final String TYPE6 = "MM-dd HH:mm:ss";

    public static final String TYPE9 = "yyyyMMdd";


    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public static String getTimeStampS() {
        return System.currentTimeMillis() + "";
    }

    /**
     * Integer division truncates to whole Unix seconds; for example, 1700000000999 ms becomes
     * 1700000000.
     */
    public static long getTimeStampSs() {
        long time = System.currentTimeMillis() / 1000;
        return time;
    }

    public static String getTimeStampSsS() {
        return getTimeStampSs() + "";
    }

    /*格式化时间:先转常用的时间格式，再  转为字符串 */


    public static String Format2Format(String fromDate, String f1, String f2) {
        // Parses with pattern f1 and formats with f2; for example, a TYPE1 string converted to
        // TYPE2 keeps only its year-month-day part. If parsing fails, getDate's null is passed on
        // to Date2String.
        Date date = getDate(fromDate, f1);
        return Date2String(date, f2);
    }

    public static String Date2String(Date date, String type) {
        String formatDate = new SimpleDateFormat(type).format(date);
        return formatDate;
    }


    /**
     * Runs the callback once with position 0 and logs the elapsed wall-clock milliseconds.
     */
    public static void getTimeRun(MyOnClick.position onClick) {
        long start = System.currentTimeMillis();

        onClick.OnClick(0);
        long end = System.currentTimeMillis();

        KLog.log("方法运行时间", (end - start) + "毫秒");
    }

    /**
     * Calls the callback over and over for about one second, then prints the number of calls to
     * standard output. This is an instance method, so it needs a TimeUtils object.
     */
    public void getRunTime(MyOnClick.position onClick) {
        long start = System.currentTimeMillis();
        long now = start;
        int number = 0;
        while ((now - start) < 1000) {
            number = number + 1;
            onClick.OnClick(0);
            now = System.currentTimeMillis();
        }
        System.out.println("-----------测试结果-----------");
        System.out.println("redis每秒操作：" + number + "次");
    }

    public static String getTimeString(String type) {
        SimpleDateFormat format = new SimpleDateFormat(type);
        return format.format(new Date());
    }

    //yyyy-MM-dd  HH:00:00
    public static String getTimeString2() {
        // Rounds the current hour up to the next even hour: hour 9 becomes 10 and 10 becomes 12.
        // The hour is not zero-padded and two spaces separate date and time, so hour 7 gives
        // "<today>  8:00:00".
        String timeString = getTimeString(TYPE2);

        String hourOfDay = getTimeString("HH");
        int i = ZzTool.parseInt(hourOfDay) + 1;
        if (i % 2 != 0) {
            i = i + 1;
        }
        // 22 and 23 o'clock give 24, which is 0:00 on the next day.
        if (i == 24) {
            timeString = getNextDayTxt(1);
            i = 0;
        }
        String time = timeString + "  " + i + ":00:00";
        return time;
    }

    public static String getTimeString() {
        SimpleDateFormat format = new SimpleDateFormat(TYPE1);
        return format.format(new Date());
    }

    /**
     * 时间戳转换日期
     *
     * @param milSecond
     * @return
     */
    public static String getTimeString(long milSecond, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // GMT+0 means a millisecond duration prints without any zone offset. An absolute instant
        // would print in UTC, not local time.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // DateFormat.format(Object) accepts a Number as milliseconds; for example, 83000 with
        // "mm:ss" prints "01:23".
        String formatTime = sdf.format(milSecond);
        return formatTime;
    }

    public static String getNowDateYMDHMS(int dayGap) {
        Calendar calendar = Calendar.getInstance();
        // The offset is counted in hours and converted to minutes: 2 moves the time ahead by 120
        // minutes, and a negative value moves it back.
        calendar.add(Calendar.MINUTE, dayGap * 60);
        String formatTime = getStringDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        return formatTime;
    }


    /*
     * 时间格式化:处理进度条
     */
    public static String getAudioTime(long length) {
        // The minutes field wraps at 60, so 3,725,000 ms (1 h 2 min 5 s) prints "02分:05秒" and the
        // hour is dropped.
        Date audioTimeLength = new Date(length);
        SimpleDateFormat timeSdf = new SimpleDateFormat("mm分:ss秒");
        timeSdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String audioTime = "" + timeSdf.format(audioTimeLength);

        return audioTime;
    }

    public static String getAudioTime2(int length) {
        // The input is in seconds; for example, 125 becomes 125,000 ms and prints "02分05秒".
        length = length * 1000;
        SimpleDateFormat timeSdf = new SimpleDateFormat("mm分ss秒");
        timeSdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String audioTime = timeSdf.format(length);

        return audioTime;
    }

    public static String getAudioTime(String urlPath) {
        // prepare() runs synchronously on the calling thread, so this blocks while the source
        // loads. An IOException leaves duration at 0, which prints "00分:00秒".
        MediaPlayer player = new MediaPlayer();
        long duration = 0;
        try {
            player.setDataSource(urlPath);
            player.prepare();
            //duration总长度，单位毫秒
            duration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.release();
        Date audioTimeLength = new Date(duration);
        SimpleDateFormat timeSdf = new SimpleDateFormat("mm分:ss秒");
        timeSdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String audioTime = "" + timeSdf.format(audioTimeLength);

        return audioTime;
    }

    /* 文件时间操作-----------------------------------------------------------------------------*/

    public static Date getDate(String time, String f) {
        // Returns null after logging a ParseException, so callers must check the result, as
        // getDayOfWeekByDate does.
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            KLog.logExc(e);
        }
        return date;
    }

    /**
     * date1>date2
     */
    public static boolean get2Date(Date date1, Date date2) {
        // True only when date1 is strictly later; equal instants give false, and a null argument
        // throws NullPointerException.
        long l = (date1.getTime()) - (date2.getTime());
        if (l > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 文件修改时间与当前时间相差小时
     */
    public static int getFileDistanceHour(File file) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastModified = file.lastModified();
        // Hours are truncated, so 119 minutes gives 1. A missing file has lastModified 0, which
        // gives the hours since the epoch.
        return (int) ((currentTimeMillis - lastModified) / HOUR);
    }

    /**
     * 保留两位小数
     * 50.3456--->50.35
     */
    public static String LimitPoint(double velocity) {
        // DecimalFormat rounds half-even by default, and the decimal separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(velocity);
    }

    public static String getStringDate(Date date, String dateformat) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sf = new SimpleDateFormat(dateformat);

        return sf.format(date);
    }

    public static String getStringDate(long time, String dateformat) {
        String rDate = "";
        try {
            Calendar cElapsed = Calendar.getInstance();
            // The input is in seconds and is multiplied by 1000. Any exception, such as an invalid
            // pattern, is printed and yields "".
            cElapsed.setTimeInMillis(time * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
            rDate = sdf.format(cElapsed.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rDate;
    }


    /**
     * 时间转周几，0为周日
     */
    public static int getDayOfWeekByDate(String date) {
        // An unparseable date leaves the Calendar at the current time, so today's weekday is
        // returned. DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives 0 to 6.
        Date d = getDate(date, TYPE2);
        int[] weekDays = {0, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        if (d != null) {
            cal.setTime(d);
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    public static String getNextYM(String oldYm) {
        // Expects "yyyy-MM". Month 12 rolls to "-01" of the next year, 9 gives "-10" and 3 gives
        // "-04". Input without "-" throws ArrayIndexOutOfBoundsException on split[1].
        String[] split = oldYm.split("-");
        int year = ZzTool.parseInt(split[0]);
        int month = ZzTool.parseInt(split[1]);
        if (month == 12) {
            year = year + 1;
            month = 1;
        } else {
            month = month + 1;
        }
        String newYm = "";
        if (month > 9) {
            newYm = year + "-" + month;
        } else {
            newYm = year + "-0" + month;
        }
        return newYm;
    }

    /**
     * Mirrors getNextYM: month 1 goes back to "-12" of the previous year, and months below 10 get
     * a leading zero.
     */
    public static String getLastYM(String oldYm) {
        String[] split = oldYm.split("-");
        int year = ZzTool.parseInt(split[0]);
        int month = ZzTool.parseInt(split[1]);
        if (month == 1) {
            year = year - 1;
            month = 12;
        } else {
            month = month - 1;
        }
        String newYm = "";
        if (month > 9) {
            newYm = year + "-" + month;
        } else {
            newYm = year + "-0" + month;
        }
        return newYm;
    }

    /**
     * 取得月天数
     */
    public static int getMonthLastDay(int year, int month) {
        // The month here is 1-based. Rolling the date back from day 1 wraps within the same month
        // instead of moving to the previous one, which lands on the last day; February of a leap
        // year gives 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Formats today shifted by day days as yyyy-MM-dd. getTimeString2 passes 1 to get tomorrow.
     */
    public static String getNextDayTxt(int day) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, day);
        String defaultStartDate = df.format(cal.getTime());
        return defaultStartDate;
    }

    /**
     * 得到当前日期  年
     */
    public static String getYearOfDate() {
        Calendar cal = Calendar.getInstance();
        String strYear = String.valueOf(cal.get(Calendar.YEAR));
        return strYear;
    }

    /**
     * 得到当前日期   月（两位）
     */
    public static String getMonthOfDate() {
        Calendar cal = Calendar.getInstance();
        // DecimalFormat("00") pads single digits, so March gives "03".
        String strMonth = new DecimalFormat("00").format(cal.get(Calendar.MONTH) + 1);
        return strMonth;
    }


    public static String getNYR(String format) {
        // Moves back one calendar month. Calendar clamps the day, so the 31st moves to the 30th
        // when the previous month has 30 days. The result is also printed to standard output.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);      //月份减一
        Date date = calendar.getTime();
        String strdate = sdf.format(date);
        System.out.println("过去一个月：" + strdate);
        return strdate;
    }


    // 判断月的天数，month从0开始
    public static int getMonthDays(int year, int month) {
        // Unlike getMonthLastDay, this takes a 0-based month; values outside 0 to 11 return -1.
        // February uses the Gregorian leap rule: divisible by 4 but not by 100, or divisible by
        // 400.
        int days = -1;
        switch (month + 1) {  // month+1
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
        }
        return days;
    }

    /**
     * 将秒转换为  小时:分钟:秒
     */
    public static String formatSFM(String time) {
        KLog.log("time", time);
        // Takes a count of seconds. Hours are neither padded nor wrapped: 59 gives "00:00:59", 125
        // gives "00:02:05", 3725 gives "1:02:05", and a negative value gives "00:00:00".
        long s = ZzTool.parseLong(time);
        long h = 60 * 60;
        long m = 60;
        if (s < 0) {
            return "00:00:00";
        }
        if (s < 60) {
            if (s < 10) {
                return "00:00:0" + s;
            } else {
                return "00:00:" + s;
            }

        }
        if (s < h) {

            long m1 = s / m;
            long s1 = s % m;

            String mm = m1 + "";
            if (mm.length() == 1) {
                mm = "0" + mm;
            }
            String ss = s1 + "";
            if (ss.length() == 1) {
                ss = "0" + ss;
            }
            return "00:" + mm + ":" + ss;
        }
        long h2 = s / h;
        long h4 = s % h;
        long m2 = h4 / m;
        long s2_ = h4 % m;

        String hh = h2 + "";

        String mm = m2 + "";
        if (mm.length() == 1) {
            mm = "0" + mm;
        }
        String ss = s2_ + "";
        if (ss.length() == 1) {
            ss = "0" + ss;
        }


        return hh + ":" + mm + ":" + ss;
    }

    /**
     * 毫秒转为带缩小单位的文字（秒、分秒、小时分、天小时）
     *
     * @param timeInMillis
     * @return
     */
    public static SpannableString formatTime(long timeInMillis) {
        SpannableString spanString;
        // Picks the units by range. Below 100,000 ms it shows whole seconds (99,999 gives "99秒"),
        // below 6,000,000 ms minutes and seconds, below 360,000,000 ms hours and minutes, and
        // above that days and hours. Each unit character is drawn at half size.
        if (timeInMillis == 0) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            spanString = new SpannableString("0秒");
            spanString.setSpan(sizeSpan, spanString.length() - 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (timeInMillis < 100000) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            long millis = timeInMillis / 1000;
            spanString = new SpannableString(millis + "秒");
            spanString.setSpan(sizeSpan, spanString.length() - 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (timeInMillis < 6000000) {
            long minute = timeInMillis / (60 * 1000);
            long second = timeInMillis % (60 * 1000) / 1000;
            spanString = new SpannableString(minute + "分" + second + "秒");
            // The span covers the single unit character right after the minute digits; for
            // example, 125,000 ms gives "2分5秒" with the span over index 1 to 2.
            spanString.setSpan(new RelativeSizeSpan(0.5f), String.valueOf(minute).length(), String.valueOf(minute).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan(0.5f), spanString.length() - 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (timeInMillis < 360000000) {
            long hour = timeInMillis / (60 * 60 * 1000);
            long minute = timeInMillis % (60 * 60 * 1000) / (60 * 1000);
            spanString = new SpannableString(hour + "小时" + minute + "分");
            // The unit after the hour digits is two characters long, so the span end adds 2.
            spanString.setSpan(new RelativeSizeSpan(0.5f), String.valueOf(hour).length(), String.valueOf(hour).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan(0.5f), spanString.length() - 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            long day = timeInMillis / (24 * 60 * 60 * 1000);
            long hour = timeInMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            spanString = new SpannableString(day + "天" + hour + "小时");
            spanString.setSpan(new RelativeSizeSpan(0.5f), String.valueOf(day).length(), String.valueOf(day).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The trailing unit here is two characters, so the span starts two characters before
            // the end.
            spanString.setSpan(new RelativeSizeSpan(0.5f), spanString.length() - 2, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Fixed lengths in milliseconds: a month counts as 31 days and a year as 12 such months.
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    public static String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public static String[] moments = {"中午", "凌晨", "早上", "下午", "晚上"};

    public static String format(final Date date) {
        final Locale CHINA = Locale.CHINA;

        // The pattern is "yyyy年 M月d日 HH:mm" with single spaces, so splitting on spaces gives the
        // year, the month-day and the time as split[0], split[1] and split[2].
        return new SimpleDateFormat(String.format(CHINA,
                "%s %s %s", "yyyy年", "M月d日", "HH:mm"), CHINA) {
            @Override
            public StringBuffer
            format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
                StringBuffer stringBuffer = super.format(date, toAppendTo, pos);

                // calendar is SimpleDateFormat's protected field, which super.format has just set
                // to the date being formatted, in the default zone.
                Calendar dateCalendar = calendar;
                Calendar today = Calendar.getInstance();
                int hour = dateCalendar.get(Calendar.HOUR_OF_DAY);
                // Hour 12 maps to 中午. Other hours use hour/6+1: hours 0 to 5 give 凌晨, 6 to 11 give
                // 早上, 13 to 17 give 下午 and 18 to 23 give 晚上.
                String moment = hour == 12 ? moments[0] : moments[hour / 6 + 1];

                String[] split = stringBuffer.toString().split(" ");
                String time = moment + " " + split[2];
                String shortDate = split[1] + " " + time;
                String newDate = split[0] + shortDate;

                stringBuffer.delete(0, stringBuffer.length());
                if (today.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
                    if (today.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH)) {
                        int todayMonthDay = today.get(Calendar.DAY_OF_MONTH);
                        int dateMonthDay = dateCalendar.get(Calendar.DAY_OF_MONTH);
                        // Within the same year and month, the day difference picks the label. 0
                        // shows only the time, 1 prefixes 昨天 and 2 prefixes 前天. From 3 to 6, a
                        // date in the same WEEK_OF_MONTH that is not a Sunday shows the weekday
                        // name; every other case shows month-day and time. Future dates give a
                        // negative difference and fall to the default.
                        switch (todayMonthDay - dateMonthDay) {
                            case 0:
                                stringBuffer.append(time);
                                break;
                            case 1:
                                stringBuffer.append("昨天 ")
                                        .append(time);
                                break;
                            case 2:
                                stringBuffer.append("前天 ")
                                        .append(time);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                if (dateCalendar.get(Calendar.WEEK_OF_MONTH) == today.get(Calendar.WEEK_OF_MONTH)) {
                                    if (dateCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                        stringBuffer.append(weeks[dateCalendar.get(Calendar.DAY_OF_WEEK) - 1])
                                                .append(' ')
                                                .append(time);
                                        break;
                                    } else {
                                        stringBuffer.append(shortDate);
                                        break;
                                    }
                                } else {
                                    stringBuffer.append(shortDate);
                                    break;
                                }
                            default:
                                stringBuffer.append(shortDate);
                                break;
                        }
                    } else {
                        stringBuffer.append(shortDate);
                    }
                } else {
                    stringBuffer.append(newDate);
                }
                int start = stringBuffer.length();
                stringBuffer.append(String.format(CHINA, "%s", stringBuffer.toString()));
                stringBuffer.delete(0, start);
                return stringBuffer;
            }
        }.format(date);
    }


/* 转hh：mm：ss*/
 public static String formatMs(long ms) {
        // Hours are left out when zero, while minutes and seconds always have two digits: 65,000
        // ms gives "01:05" and 3,661,000 ms gives "01:01:01". Hours above 9 print in full.
        int ss = 1000;

        int second = (int) (ms / ss);
        int minute = second / 60 % 60;
        int hour = second / 3600;
        second %= 60;


        StringBuilder sb = new StringBuilder("");
        if(hour > 9) {
            sb.append(hour);
            sb.append(":");
        }else if(hour > 0) {
            sb.append("0");
            sb.append(hour);
            sb.append(":");
        }
        if(minute > 9) {
            sb.append(minute);
            sb.append(":");
        } else if(minute > 0) {
            sb.append("0");
            sb.append(minute);
            sb.append(":");
        }else {
            sb.append("00");
            sb.append(":");
        }
        if(second > 9) {
            sb.append(second);
        } else if(second > 0) {
            sb.append("0");
            sb.append(second);
        }else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * 字符串按照分钟转换为天、小时、分钟
     *
     * @param min
     * @return
     */
    public static String h2DHM(String min) {
        // The input is a count of minutes. For example, 0 gives "0小时", 45 gives "45分钟", 120 gives
        // "2小时", 125 gives "2小时5分钟" and 1500 gives "1天1小时". Negative input matches no branch and
        // returns "".
        int minutes = ZzTool.parseInt(min);
        int hour = minutes / 60;
        int day = hour / 24;
        int restHour = hour % 24;
        int restMinute = minutes % 60;
        if (minutes == 0) return "0小时";
        if (0 < minutes && minutes < 60) {
            return minutes + "分钟";
        }
        if (60 <= minutes && minutes < 24 * 60) {
            if (minutes % 60 == 0) {
                return minutes / 60 + "小时";
            }
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        if (minutes >= 24 * 60) {
            String resultDay = null;
            if (day > 0) {
                resultDay = ((day) + "天");
            }
            if (restHour >= 1) {
                resultDay = (resultDay + (restHour + "小时"));
            }
            if (restMinute > 0) {
                resultDay += (restMinute + "分钟");
            }
            return resultDay;
        }
        return "";
    }

}
