/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and builds relative
 * labels such as minutes, hours or days ago for chat and reminder text. Most methods build a fresh
 * SimpleDateFormat on each call from one of the pattern fields below, so no formatter state is
 * kept between those calls. IsToday and IsYesterday instead parse through getDateFormat, which
 * keeps one yyyy-MM-dd formatter per thread. The relative-label methods read the current time on
 * every call, so the same input can yield a different label later.
 */
package cn.sellario.base.utils;

import android.text.TextUtils;

import com.socks.library.KLog;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {
    /**
     * The non-final pattern fields are mutable statics, so assigning one changes the output of
     * every method that reads it afterwards, app-wide.
     */
    public static String HOUR_MINUTE_FORMAT = "MM月dd日  HH:mm";
    public static String HOUR_MINUTE_FORMAT_ = "MM-dd HH:mm";
    public static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm";
    public static String DEFAULT_HOUR_MINUTE_FORMAT = "yyyy.MM.dd HH:mm";
    public static String DEFAULT_HOUR_MINUTE_FORMAT_HAN = "yyyy年MM月dd日 HH:mm";
    public static String DEFAULT_HOUR_MINUTE = "yyyy-MM-dd HH";

    public static final String DEFAULT_DAY_NO_SEPRATOR = "yyyy.MM.dd";

    public static final String DEFAULT_FORMAT = "yyyy/MM/dd/";
    public static final String DEFAULT_FORMAT_HAN = "yyyy年MM月dd日";
    public static final String DEFAULT_SLASH_FORMAT = "dd/MM/yyyy";

    public static String DEFAULT_DAY_FORMAT = "yyyy-MM-dd";
    public static final String DEFAULT_DAY_NO_SEPRATOR_FORMAT = "yyyyMMdd";
    public static String DEFAULT_DATE_NO_SEPRATOR_FORMAT = "yyyyMMddHHmmss";

    public static String DEFAULT_DATE_SEPRATOR_FORMAT = "yyyyMMddHHmm";
    public static String DEFAULT_DATE_SEPRATOR_FORMAT_S = "yyyyMMddHHmmss";
    public static String HOUR = "HH:mm";

    public static String MONTH_DAY = "MM-dd";

    /**
     * Sunday comes first, which matches Calendar.DAY_OF_WEEK (SUNDAY = 1) when that field is used
     * as an index minus one.
     */
    public static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Holds one lazily created formatter per thread, because a SimpleDateFormat keeps mutable
     * parse state and cannot be shared between threads.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到毫秒的字符串
     * @param format
     * @return
     */

    public static String timeStamp2Date(String seconds, String format) {
        // Null, empty or the literal text "null" all fall back to the current time. The value is
        // read as milliseconds, and non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        if (seconds == null || TextUtils.isEmpty(seconds)||seconds.equals("null")) {
            seconds = String.valueOf(System.currentTimeMillis());
        }
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss, which is seconds precision.
        if (TextUtils.isEmpty(format)) format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds)));
    }

    /**
     * 把时间字符串转换成时间对象给定一种格式
     *
     * @param sourceDate
     * @return
     */
    public static Date parseDate(String format, String sourceDate) {
        DateFormat df = new SimpleDateFormat(format);
        Date tDate;
        // Any failure, including a pattern mismatch or null input, yields the current time, so
        // callers always receive a non-null Date.
        try {
            tDate = df.parse(sourceDate);
        } catch (Exception pe) {
            tDate = new Date();
        }

        return tDate;
    }

    /**
     * 把时间字符串转换成时间对象系统默认
     *
     * @param sourceDate
     * @return
     */
    public static Date parseDate(String sourceDate) {
        // Expects yyyy-MM-dd HH:mm. A date-only string fails to parse, because the hour field is
        // missing, and therefore returns the current time.
        return parseDate(DEFAULT_DATE_FORMAT, sourceDate);
    }

    /**
     * 将时间对象转换成时间字符串  指定格式
     *
     * @param format  指定格式
     * @param strDate 时间参数
     * @return
     */
    public static String parseString(String format, Date strDate) {
        // The pattern is supplied by the caller. An invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat strdf = new SimpleDateFormat(format);
        return strdf.format(strDate);
    }

    /**
     * 将Date类型转换为yyyy-MM-dd格式字符串
     *
     * @param date
     * @return
     */
    public static String parseString(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DAY_FORMAT);
        return df.format(date);
    }

    /**
     * 将字符串 转换成 yyyy年MM月dd日HH时mm分 格式
     *
     * @param date
     * @return
     */
    public static String parseString(String date) {
        // Input goes through the yyyy-MM-dd HH:mm parse, so unparsable text renders as the current
        // time in the Chinese year-month-day-hour-minute layout.
        Date tempDate = parseDate(date);
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        return df.format(tempDate);
    }

    /**
     * 将字符串类型转换成long类型
     *
     * @return Long
     */
    public static Long dateToLong(String string) {
        Date date = null;
        // Parses with yyyy-MM-dd HH:mm in the device time zone and returns epoch milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
        try {
            date = formatter.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 将毫秒数转为汉字显示的时间  例如 04月13日  18:40
     *
     * @param time 时间毫秒数
     * @return
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(HOUR_MINUTE_FORMAT);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为无分隔符的时间   例如 201905131212
     *
     * @param time 时间毫秒数
     * @return
     */
    public static String getDateToStringFormat(long time) {
        Date d = new Date(time);
        // Minute precision with no separators. getDateToStringFormats below is the same but adds
        // seconds.
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_DATE_SEPRATOR_FORMAT);
        return sf.format(d);
    }


    /**
     * 将毫秒数转为无分隔符的时间   例如 20190513121212
     *
     * @param time 时间毫秒数
     * @return
     */
    public static String getDateToStringFormats(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_DATE_SEPRATOR_FORMAT_S);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为数字显示的时间  例如 04-13 18:40
     *
     * @param time 时间毫秒数
     * @return
     */
    public static String getDateFormatToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(HOUR_MINUTE_FORMAT_);
        // This MM-dd HH:mm layout is also what formatToHanRemind returns for times older than two
        // days.
        return sf.format(d);
    }

    /**
     * 将毫秒数转为数字显示的时间
     *
     * @param time 时间毫秒数
     * @return
     */
    public static String getDateToStrings(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为数字显示的时间
     *
     * @param time   时间毫秒数
     * @param format "yyyy-MM-dd HH:mm"
     * @return
     */
    public static String getDateToString(long time, String format) {
        Date d = new Date(time);
        // Accepts any SimpleDateFormat pattern. An invalid pattern makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为    返回显示格式为  2018.05.26 12:34
     *
     * @param time 时间毫秒数
     * @return
     */
    public static String getDateToStringOrderFormat(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_HOUR_MINUTE_FORMAT);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为汉字显示的时间
     *
     * @param time 时间毫秒数
     * @return 2018年05月10日 23:27
     */
    public static String getDateToStringOrderFormatHan(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_HOUR_MINUTE_FORMAT_HAN);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为精确到小时的时间
     *
     * @param time 时间毫秒数
     * @return 2019-12-10 09
     */
    public static String getDateToStringOrder(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_HOUR_MINUTE);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为汉字显示的日期
     *
     * @param time 时间毫秒数
     * @return 2018年06月05日
     */
    public static String getDateToStringHan(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * 将毫秒数转为数字显示的日期
     *
     * @param time 时间毫秒数
     * @return 2018-06-05
     */
    public static String getDateToStringYing(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_DAY_FORMAT);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为以点分隔的日期
     *
     * @param time 时间毫秒数
     * @return 2018.06.05
     */
    public static String getDateToStringday(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_DAY_NO_SEPRATOR);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为 时:分
     *
     * @param time 时间毫秒数
     * @return 12:35
     */
    public static String getDateToStringHour(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(HOUR);
        return sf.format(d);
    }

    /**
     * 将毫秒数转为 月-日
     *
     * @param time 时间毫秒数
     * @return 03-09
     */
    public static String getDateToStringMonthDay(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(MONTH_DAY);
        return sf.format(d);
    }


    /**
     * 判断 yyyy-MM-dd 格式的日期是否为今天
     *
     * @param date
     * @return
     * @throws ParseException
     */
    public static boolean IsToday(final String date) throws ParseException {

        // Compares the year and day-of-year of now against those of the parsed date, both in the
        // default time zone. Time of day plays no part.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        // Uses the per-thread formatter, so the input must start with yyyy-MM-dd. A ParseException
        // propagates to the caller.
        Date date1 = getDateFormat().parse(date);
        cal.setTime(date1);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;

    }


    /**
     * 判断 yyyy-MM-dd 格式的日期是否为昨天
     *
     * @param date
     * @return
     * @throws ParseException
     */
    public static boolean IsYesterday(final String date) throws ParseException {

        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date1 = getDateFormat().parse(date);
        cal.setTime(date1);

        // Only dates in the current calendar year can match. A difference of -1 means exactly one
        // calendar day earlier.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == -1) {
                return true;
            }
        }
        return false;


    }


    /**
     * 获取当前线程的 yyyy-MM-dd 日期格式
     *
     * @return yyyy-MM-dd 格式的 SimpleDateFormat
     */
    public static SimpleDateFormat getDateFormat() {
        // Creates the formatter on first use in each thread and then reuses it. Locale.CHINA fixes
        // symbol rendering regardless of the device locale.
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    /**
     * 提醒时间样式(今天显示时:分；昨天显示 昨天HH:mm；前天显示 前天HH:mm；更早显示 MM-dd HH:mm)
     *
     * @param time
     * @return
     */
    public static String formatToHanRemind(long time) {
        long current = System.currentTimeMillis();
        Date date = new Date(current);
        // Subtracts the hours, minutes and seconds already elapsed today from now, which lands on
        // local midnight apart from the current second's milliseconds. For example, at 14:30:15 it
        // goes back 50400 + 1800 + 15 = 52215 seconds.
        long todayStart = current
                - (date.getHours() * 60 * 60 + date.getMinutes() * 60 + date
                .getSeconds()) * 1000;
        // Today, and any future time, gives H:mm with an unpadded hour and a zero-padded minute,
        // for example 9:05.
        if (time >= todayStart) {
            Date d = new Date(time);
            return d.getHours() + ":"
                    + (d.getMinutes() < 10 ? "0" + d.getMinutes() : d.getMinutes());
        }
        // Each earlier band is a 24-hour window. The product 86,400,000 still fits in an int, so
        // the int multiplication does not overflow.
        long yesterdayStart = todayStart - 1000 * 60 * 60 * 24;
        if (time >= yesterdayStart) {
            return "昨天" + getDateToStringHour(time);
        }
        // Another 24 hours back covers the day before yesterday, labelled 前天 plus HH:mm. Anything
        // earlier falls through to MM-dd HH:mm.
        long ydayStart = yesterdayStart - 1000 * 60 * 60 * 24;
        if (time >= ydayStart) {
            return "前天" + getDateToStringHour(time);
        }
        return getDateFormatToString(time);
    }

    /**
     * 最新 ChatTime
     *
     * @param lastTime
     * @return
     */
    public static String getNewChatTime(long lastTime) {
        // This label is returned when lastTime is not after the same moment one calendar month
        // ago.
        String result = "一个月以前";

        Calendar cal = Calendar.getInstance();
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastTime);
        Calendar monthAgo = (Calendar) cal.clone();
        monthAgo.add(Calendar.MONTH, -1);
        // Less than a month ago gets a relative label, in calendar days, so that yesterday is
        // "昨天" also when today is the first of a month or of a year.
        if (lastCal.after(monthAgo)) {
            if (cal.get(Calendar.YEAR) - lastCal.get(Calendar.YEAR) <= 1) {
                // Worked example across a year end: today is day 1 and lastCal is day 365 of a
                // 365-day year, so 1 - 365 + 1 * 365 = 1, which gives 昨天.
                int day = cal.get(Calendar.DAY_OF_YEAR) - lastCal.get(Calendar.DAY_OF_YEAR)
                        + (cal.get(Calendar.YEAR) - lastCal.get(Calendar.YEAR)) * lastCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                if (day == 0) {
                    // Same-day labels subtract clock fields rather than measuring elapsed time.
                    // For example, 09:50 to 10:05 gives hour 1 and 1小时前, while an equal hour and
                    // minute gives 在线.
                    int hour = cal.get(Calendar.HOUR_OF_DAY) - lastCal.get(Calendar.HOUR_OF_DAY);
                    if (hour == 0) {
                        int minute = cal.get(Calendar.MINUTE) - lastCal.get(Calendar.MINUTE);
                        if (minute == 0) {
                            return "在线";
                        } else {
                            return minute + "分钟前";
                        }
                    } else {
                        return hour + "小时前";
                    }
                } else if (day == 1) {
                    return "昨天";
                } else {
                    return day + "天前";
                }
            }
        }
        return result;

    }

    //获取年
    public static int YEAR() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //获取月
    public static int MONYH() {
        // Calendar.MONTH is zero-based, so January returns 0.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    //获取日
    public static int DAY() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    //获取某月有多少天
    public static int getDaysByYearMonth(int year, int month) {

        // month is 1-based here, hence month - 1 in the MONTH field.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        // The day is forced to 1 before any field is read. This keeps a current day such as 31
        // from carrying a shorter month into the next one when the calendar recomputes.
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天

        // roll changes only the day field and does not carry into the month, so from day 1 it
        // wraps to the month's last day. For example, month 2 of a leap year gives 29.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天

        return a.get(Calendar.DATE);

    }

    /**
     * 返回当前日期加上指定天数后的 yyyy-MM-dd 格式数据
     */
    public static String getDateLongByNumDay(int num) {
        // 将当前日期转换成yyyy-MM-dd格式的字符串
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.DEFAULT_DAY_FORMAT);
        // 获取当前日期
        Calendar curTime = Calendar.getInstance();

        // Both dates are logged at error level through KLog. num may be negative to go back, and
        // Calendar.add carries across month and year ends.
        KLog.e("当前日期: " + sdf.format(curTime.getTime()));
        // 对当前日期进行指定天数的加运算
        curTime.add(Calendar.DATE, num);
        String result = sdf.format(curTime.getTime());
        KLog.e("增加指定后日期" + result);
        return result;
    }


    /**
     * 新的时间判断
     * 刚刚、分钟前、小时、天、当前显示具体时间
     *
     * @param msgCreTime
     * @return
     */
    public static String getTimeStateNew(String msgCreTime) {
        // Values from 1e9 up to, but not including, 1e12 are taken as seconds and get three zeros
        // appended, so a 10-digit value becomes milliseconds while 13-digit values pass unchanged.
        // Non-numeric or null text makes Long.valueOf throw.
        if (Long.valueOf(msgCreTime) / Long.valueOf("1000000000000") < 1 && Long.valueOf(msgCreTime) / Long.valueOf("1000000000") >= 1) {
            msgCreTime += "000";
        }
        Timestamp msgTimestamp = new Timestamp(Long.valueOf(msgCreTime));
        // 获取当前时间戳作为最后的返回条件
        Timestamp nowTimestamp = new Timestamp(System.currentTimeMillis());
        // The difference below is in milliseconds. Integer division picks the largest whole unit:
        // 3 or more days gives yyyy-MM-dd, 1 to 2 days gives N天前, then hours, then minutes. Under
        // one minute, or any future time, gives 刚刚.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // 获取当前时间戳与之前时间戳相差的毫秒数
        long seconds = (nowTimestamp.getTime() - msgTimestamp.getTime());
        // 三天之前的绝对时间：年月日
        if (seconds / (1000 * 60 * 60 * 24) >= 3) {
            return df.format(msgTimestamp);
        } else if (seconds / (1000 * 60 * 60 * 24) <= 2 && (seconds / (1000 * 60 * 60 * 24) >= 1)) {
            return seconds / (1000 * 60 * 60 * 24) + "天前";
        } else if (seconds / (1000 * 60 * 60) >= 1) {
            return seconds / (1000 * 60 * 60) + "小时前";
        } else if (seconds / (1000 * 60) >= 1) {
            return seconds / (1000 * 60) + "分钟前";
        } else {
            return "刚刚";
        }
    }

}
