/*
 * Converts between epoch milliseconds, calendar fields and date strings such as "yyyy-M-d" and
 * "yyyy-M-d HH:mm:ss", using the default time zone, and builds relative day labels. The field
 * getters and formatDate share the static calendar ca, resetting its time on each call, while the
 * int toMillis builds a fresh calendar. The string parsers split on "-", " " and ":" and pass the
 * pieces to the String toMillis overloads, which turn the 1-based month into Calendar's 0-based
 * month. The relative-label methods compare the parsed input with parseDate of formatDate for now
 * shifted by whole days, so both sides are local midnight. Many methods catch exceptions and
 * return the input or "" instead.
 */
package app.dateutil;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

	/**
	 * Shared mutable calendar: each getter sets its time before reading a field, so a result never
	 * depends on an earlier call, but the calendar keeps the last millis set.
	 */
	public static GregorianCalendar ca = new GregorianCalendar();

	/**
	 * 获取当前日期
	 * 
	 * @return
	 */
	public static long now() {
		// A fresh calendar starts at the current time, so reading it leaves the shared ca
		// untouched.
		Calendar c2 = new GregorianCalendar();
		return c2.getTimeInMillis();
	}

	/**
	 * 获取某一毫秒时间的年份
	 * 
	 * @param millis
	 * @return
	 */
	public static int getYear(long millis) {
		ca.setTimeInMillis(millis);
		return ca.get(Calendar.YEAR);
	}

	/**
	 * 获取某一毫秒时间的月份
	 * 
	 * @param millis
	 * @return
	 */
	public static int getMonth(long millis) {
		ca.setTimeInMillis(millis);
		// Calendar.MONTH is 0-based: January gives 0 and December gives 11.
		return ca.get(Calendar.MONTH);
	}

	/**
	 * 获取某一日期毫秒时间的天
	 * 
	 * @param millis
	 * @return
	 */
	public static int getDayOfMonth(long millis) {
		ca.setTimeInMillis(millis);
		return ca.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 根据年月日得到毫秒时间。
	 * 
	 * @param year
	 *            年份
	 * @param month
	 *            月份
	 * @param dayOfMonth
	 *            某月的天数
	 * 
	 * @return
	 */
	public static long toMillis(int year, int month, int dayOfMonth) {
		// Midnight of the given day; month is 0-based here, unlike the String overload.
		return toMillis(year, month, dayOfMonth, 0, 0);
	}

	/**
	 * 根据年月日时分得到毫秒时间。
	 * 
	 * @param year
	 *            年份
	 * @param month
	 *            月份
	 * @param dayOfMonth
	 *            某月的天数
	 * 
	 * @param hourOfDay
	 * 
	 * @param minute
	 * 
	 * @return
	 */
	public static long toMillis(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
		// This local ca shadows the static field, so the shared calendar is not disturbed. Fields
		// are read in the default zone with seconds at zero, and the lenient calendar rolls
		// overflow over: toMillis(2015, 12, 1) gives 1 January 2016.
		GregorianCalendar ca = new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute);
		return ca.getTimeInMillis();
	}

	/**
	 * 获取某一毫秒时间的周
	 * 
	 * @param millis
	 * @return
	 */
	public static String getWeekdayChinese(long millis) {
		ca.setTimeInMillis(millis);
		String weekdayChinese = "";
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to a
		// one-character Chinese weekday.
		int dayOfWeek = ca.get(Calendar.DAY_OF_WEEK);
		switch (dayOfWeek) {
		case 1:
			weekdayChinese = "日";
			break;
		case 2:
			weekdayChinese = "一";
			break;
		case 3:
			weekdayChinese = "二";
			break;
		case 4:
			weekdayChinese = "三";
			break;
		case 5:
			weekdayChinese = "四";
			break;
		case 6:
			weekdayChinese = "五";
			break;
		case 7:
			weekdayChinese = "六";
			break;
		}
		return weekdayChinese;
	}

	/**
	 * 将日期字符串(yyyy-M-d)转化成毫秒
	 * 
	 * @param dateStr
	 * @return
	 */
	public static long parseDate(String dateStr) {
		// "2015-1-14" splits into "2015", "1", "14", and the String toMillis gives midnight on 14
		// January 2015. Fewer than three parts or a non-numeric part throws, and the
		// relative-label callers catch that.
		String[] split = dateStr.split("-");
		return toMillis(split[0], split[1], split[2]);
	}

	/**
	 * 将日期时间字符串(yyyy-M-d HH:mm:ss)转化成毫秒
	 * 
	 * @param dateTimeStr
	 * @return
	 */
	public static long parseDateTime(String dateTimeStr) {
		// "2015-1-14 10:30:00" gives date parts and time parts, and the seconds are ignored. Input
		// with no space throws on dateAndTime[1].
		String[] dateAndTime = dateTimeStr.split(" ");
		String[] dates = dateAndTime[0].split("-");
		String[] times = dateAndTime[1].split(":");
		return toMillis(dates[0], dates[1], dates[2], times[0], times[1]);
	}

	/**
	 * 把毫秒转换成秒
	 * 
	 * @param milliseconds
	 * @return
	 */
	public static long millisToSeconds(long milliseconds) {
		// TimeUnit truncates toward zero: 1999 ms gives 1 s.
		return TimeUnit.MILLISECONDS.toSeconds(milliseconds);
	}

	/**
	 * 把秒转换成毫秒
	 * 
	 * @param seconds
	 * @return
	 */
	public static long secondsToMillis(long seconds) {
		// TimeUnit saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
		return TimeUnit.SECONDS.toMillis(seconds);
	}

	/**
	 * 把毫秒转换成分钟
	 * 
	 * @param milliseconds
	 * @return
	 */
	public static long millisToMinutes(long milliseconds) {
		// 119999 ms gives 1 minute, because the fraction is dropped.
		return TimeUnit.MILLISECONDS.toMinutes(milliseconds);
	}

	public static double parseDouble(String price) {
		double amount = 0;
		try {
			// Null or non-numeric text throws inside the try, so the method prints the trace and
			// returns 0.
			amount = Double.valueOf(price);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return amount;
	}

	public static String dayBeforeYesterday() {
		// Steps back two fixed 24-hour spans from now and formats the local date as yyyy-MM-dd.
		// The int product 86,400,000 fits in an int before it joins the long arithmetic.
		return formatDate(now() - 24 * 60 * 60 * 1000 - 24 * 60 * 60 * 1000);
	}

	public static String yesterday() {
		return formatDate(now() - 24 * 60 * 60 * 1000);
	}

	public static String today() {
		return formatDate(now());
	}

	public static String tomorrow() {
		return formatDate(now() + 24 * 60 * 60 * 1000);
	}

	public static String dayAfterTomorrow() {
		return formatDate(now() + 24 * 60 * 60 * 1000 + 24 * 60 * 60 * 1000);
	}

	/**
	 * format格式 ：MM-dd
	 * 
	 * @param dataStr
	 * @return
	 */
	public static String relativeDayLabel(String dataStr) {
		try {
			// parseDate(dataStr) is run again in each branch. A match needs the same midnight, so
			// "2015-1-14" and "2015-01-14" compare equal. Dates outside the five-day window fall
			// through to an "MM-dd" label such as "01-14", and any parse failure returns the input
			// unchanged.
			if (parseDate(dataStr) == parseDate(dayBeforeYesterday())) {
				return "前天";
			} else if (parseDate(dataStr) == parseDate(yesterday())) {
				return "昨天";
			} else if (parseDate(dataStr) == parseDate(today())) {
				return "今天";
			} else if (parseDate(dataStr) == parseDate(tomorrow())) {
				return "明天";
			} else if (parseDate(dataStr) == parseDate(dayAfterTomorrow())) {
				return "后天";
			} else {
				return format(parseDate(dataStr), "MM-dd");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return dataStr;
		}
	}

	/**
	 * 日期时间的格式转化 ：前天 10:30
	 * 
	 * @param dateTimeStr
	 * @return
	 */
	public static String relativeDayWithTime(String dateTimeStr) {
		try {
			// splitDateTime returns null for null or empty input, which gives "".
			String[] dateTimes = splitDateTime(dateTimeStr);
			if (dateTimes == null || dateTimes.length < 1) {
				return "";
			}
			String timePart = " ";
			// With one or two space-separated parts, the HH:mm from getTimePart is appended,
			// giving "label 10:30". A date-only string adds "" because getTimePart catches the
			// missing index. With three or more parts only the single space is kept.
			if (dateTimes.length <= 2) {
				timePart += getTimePart(dateTimeStr);
			}
			String dateStr = dateTimes[0];
			if (parseDate(dateStr) == parseDate(dayBeforeYesterday())) {
				return "前天" + timePart;
			} else if (parseDate(dateStr) == parseDate(yesterday())) {
				return "昨天" + timePart;
			} else if (parseDate(dateStr) == parseDate(today())) {
				return "今天" + timePart;
			} else if (parseDate(dateStr) == parseDate(tomorrow())) {
				return "明天" + timePart;
			} else if (parseDate(dateStr) == parseDate(dayAfterTomorrow())) {
				return "后天" + timePart;
			} else {
				return format(parseDate(dateStr), "MM-dd") + timePart;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return dateTimeStr;
		}
	}

	public static String[] splitDateTime(String dateTimeStr) {
		// TextUtils.isEmpty is true for both null and "".
		if (TextUtils.isEmpty(dateTimeStr)) {
			return null;
		}
		// Splits on single spaces, so two spaces in a row leave an empty entry at index 1.
		return dateTimeStr.split(" ");
	}

	/**
	 * 获取日期串中的时间串
	 * 
	 * @param dateTimeStr
	 * @return
	 */
	public static String getTimePart(String dateTimeStr) {
		String timePart = "";
		try {
			// A string without a space has no index 1; the exception is caught and "" is returned.
			timePart = splitDateTime(dateTimeStr)[1];
			// Cuts "10:30:00" down to "10:30"; a shorter part such as "9:30" comes back whole.
			if (!TextUtils.isEmpty(timePart) && timePart.length() >= 5) {
				return timePart.substring(0, 5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timePart;
	}

	/**
	 * 获取某一日期时间的日期部分
	 * 
	 * @param dateTimeStr
	 * @return
	 */
	public static String getDatePart(String dateTimeStr) {
		try {
			// For null input, splitDateTime gives null, indexing it throws, and null is returned.
			return splitDateTime(dateTimeStr)[0];
		} catch (Exception e) {
			e.printStackTrace();
			return dateTimeStr;
		}
	}

	/**
	 * 获取某一日期时间的小时部分
	 * 
	 * @param dateTime
	 * @return
	 */
	public static String getHourOfTime(String dateTime) {
		try {
			// "2015-1-14 09:05:00" gives "09"; any failure returns the whole input.
			String timePart = splitDateTime(dateTime)[1];
			String[] timeParts = timePart.split(":");
			return timeParts[0];
		} catch (Exception e) {
			e.printStackTrace();
			return dateTime;
		}
	}

	/**
	 * 获取某一日期时间的分钟部分
	 * 
	 * @param dateTime
	 * @return
	 */
	public static String getMinuteOfTime(String dateTime) {
		try {
			// Same split as getHourOfTime, but takes index 1, so the example gives "05".
			String timePart = splitDateTime(dateTime)[1];
			String[] timeParts = timePart.split(":");
			return timeParts[1];
		} catch (Exception e) {
			e.printStackTrace();
			return dateTime;
		}
	}

	/**
	 * 获取某一毫秒时间表示的24小时格式的小时
	 * 
	 * @param date
	 * @return
	 */
	public static int getHour(long date) {
		ca.setTimeInMillis(date);
		// HOUR_OF_DAY is the 24-hour field, from 0 to 23.
		return ca.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * 获取某一毫秒时间表示的分钟
	 * 
	 * @param date
	 * @return
	 */
	public static int getMinute(long date) {
		ca.setTimeInMillis(date);
		return ca.get(Calendar.MINUTE);
	}

	/**
	 * 获取某一毫秒时间表示的秒
	 * 
	 * @param date
	 * @return
	 */
	public static int getSecond(long date) {
		ca.setTimeInMillis(date);
		return ca.get(Calendar.SECOND);
	}

	/**
	 * @param timeStr
	 * @param splitPart
	 */
	public static String substringAfter(String timeStr, String splitPart) {
		try {
			if (TextUtils.isEmpty(timeStr)) {
				return timeStr;
			}
			// splitPart is a regular expression, and only the piece between its first and second
			// match is returned: ("a:b:c", ":") gives "b". When nothing matches, index 1 throws
			// and the input comes back.
			return timeStr.split(splitPart)[1];
		} catch (Exception e) {
			return timeStr;
		}
	}

	/**
	 * 格式化时间
	 * 
	 * @param date
	 * @param format
	 *            yyyy-MM-dd-HH:mm
	 * @return
	 */
	public static String format(Date date, String format) {
		// The formatter is built outside the try, so an invalid pattern throws to the caller. A
		// null date fails inside the try and gives "".
		SimpleDateFormat mFormat = new SimpleDateFormat(format);
		String time = "";
		try {
			time = mFormat.format(date);
		} catch (Exception e) {
			time = "";
		}
		return time;
	}

	public static String format(long millis, String format) {
		SimpleDateFormat mFormat = new SimpleDateFormat(format);
		String time = "";
		try {
			// DateFormat.format(Object) accepts a Number and reads it as epoch millis, so the
			// boxed long works here.
			time = mFormat.format(millis);
		} catch (Exception e) {
			time = "";
		}
		return time;
	}

	public static String formatDate(long millis) {
		// Goes through the shared ca to get a Date for the default zone.
		ca.setTimeInMillis(millis);
		return format(ca.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 格式化当前天的星期
	 *
	 * @return
	 */
	public static String currentDateChinese() {
		Calendar cal = Calendar.getInstance();
		// Fixes the zone at GMT+8 whatever the device default is, unlike the other methods. The
		// fields below are computed in that zone.
		cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		String year = String.valueOf(cal.get(Calendar.YEAR));
		// Adds 1 to show the 0-based month as 1 to 12, with no zero padding.
		String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
		String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
		String dayOfWeek = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
		// Sunday maps to a different character here than in getWeekdayChinese.
		if ("1".equals(dayOfWeek)) {
			dayOfWeek = "天";
		} else if ("2".equals(dayOfWeek)) {
			dayOfWeek = "一";
		} else if ("3".equals(dayOfWeek)) {
			dayOfWeek = "二";
		} else if ("4".equals(dayOfWeek)) {
			dayOfWeek = "三";
		} else if ("5".equals(dayOfWeek)) {
			dayOfWeek = "四";
		} else if ("6".equals(dayOfWeek)) {
			dayOfWeek = "五";
		} else if ("7".equals(dayOfWeek)) {
			dayOfWeek = "六";
		}
		StringBuilder sb = new StringBuilder();
		sb.append(year).append("年").append(month).append("月").append(day).append("日").append(" ").append("星期").append(dayOfWeek);
		return sb.toString();
	}

	/**
	 * @param startDateStr
	 * @param endDateStr
	 * @return
	 */
	public static String dateRange(String startDateStr, String endDateStr) {
		try {
			// The start shows a relative day with its time, and the end adds only its HH:mm,
			// giving for example "label 10:30~12:00".
			String start = relativeDayWithTime(startDateStr);
			String end = getTimePart(endDateStr);
			return start + "~" + end;
		} catch (Exception e) {
			e.printStackTrace();
			return relativeDayWithTime(startDateStr);
		}
	}

	/**
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static long toMillis(String year, String month, String day) {
		// The month string is 1-based, so "1" becomes 0, which is January.
		return toMillis(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
	}

	/**
	 * @param year
	 * @param month
	 * @param day
	 * @param hour
	 * @param minute
	 * @return
	 */
	public static long toMillis(String year, String month, String day, String hour, String minute) {
		// Same shift for the month; hour and minute are passed through unchanged.
		return toMillis(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute));
	}

	/**
	 * Prints sample output for the relative days, today's Chinese date and a fixed sample date.
	 */
	public static void main(String[] args) {
		System.out.println("前天：" + dayBeforeYesterday());
		System.out.println("昨天：" + yesterday());
		System.out.println("今天：" + today());
		System.out.println("明天：" + tomorrow());
		System.out.println("后天：" + dayAfterTomorrow());
		System.out.println(DateUtil.currentDateChinese());
		System.out.println("星期" + DateUtil.getWeekdayChinese(DateUtil.parseDate("2015-1-14")));
		System.out.println(DateUtil.relativeDayLabel(DateUtil.tomorrow()));
	}

}
