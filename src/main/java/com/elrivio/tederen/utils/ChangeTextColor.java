package com.elrivio.tederen.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView 文字改变颜色
 *
 */

public class ChangeTextColor {

	/**
	 * 将输入框中搜索的关键字用颜色显示出来
	 * @param color		需要显示的颜色
	 * @param title		搜索列表中的标题
	 * @param key		搜索输入框中输入的 关键字
	 * @return
	 */
	public static SpannableString matcherSearchTitle(int color, String title, String key){
		// A null or empty title returns an empty span. A null key throws below.
		if(title == null || title.equals("")){
			return new SpannableString("");
		}
		// Both sides are lowercased so matching ignores case. The offsets come from this
		// lowercased copy but are applied to title, so they line up only while lowercasing keeps
		// the length.
		String result = title.toLowerCase(Locale.getDefault());
		// the keyword is matched literally, not as a regular expression
		Pattern pt = Pattern.compile(Pattern.quote(key.toLowerCase(Locale.getDefault())));
		Matcher mc = pt.matcher(result);
		SpannableString ss = new SpannableString(title);
		while (mc.find()) {
			int start = mc.start();
			int end = mc.end();

			ss.setSpan(new ForegroundColorSpan(color), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}
}
