package com.melvavio.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.hankcs.hanlp.HanLP;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang.StringUtils;

/**
 * 汉字转拼音 (pinyin4j, with HanLP's usual reading first): lower case, without tones, ü written as v.
 */
public class Pinyin4J {

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * The readings of a Chinese character, most common first; null for any other character.
	 */
	private static String[] hanziPinyin(char c) {
		try {
			String[] pys = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
			if (pys == null || pys.length == 0) {
				return null;
			}
			// pinyin4j's order is not by use: HanLP's usual reading moves to the front.
			String usual = HanLP.convertToPinyinList(String.valueOf(c)).get(0).getPinyinWithoutTone();
			int i = Arrays.asList(pys).indexOf(usual);
			if (i > 0) {
				System.arraycopy(pys, 0, pys, 1, i);
				pys[0] = usual;
			}
			return pys;
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Every pinyin of src, one string per combination of the readings of its characters, the most
	 * common reading first: "宝马" gives {"baoma"}, "长" gives {"chang", "zhang"}. Other characters
	 * (Latin letters, digits) come back as themselves; whitespace is dropped. null for a blank src.
	 */
	public static Set<String> getPinyin(String src) {
		if (StringUtils.isBlank(src)) {
			return null;
		}
		Set<String> ret = new LinkedHashSet<String>();
		ret.add("");
		for (char c : src.toCharArray()) {
			if (Character.isWhitespace(c)) {
				continue;
			}
			String[] pys = hanziPinyin(c);
			if (pys == null) {
				pys = new String[] { String.valueOf(c) };
			}
			Set<String> next = new LinkedHashSet<String>();
			for (String pre : ret) {
				for (String py : pys) {
					next.add(pre + py);
				}
			}
			ret = next;
		}
		return ret;
	}

	/**
	 * The pinyin of src with one space between syllables, taking the most common reading of each
	 * Chinese character; a run of other characters stays one word: "宝马X5 新" gives "bao ma X5 xin".
	 */
	public static String getStringPinyinSpace(String src) {
		List<String> words = new ArrayList<String>();
		StringBuilder run = new StringBuilder();
		for (char c : StringUtils.defaultString(src).toCharArray()) {
			String[] pys = hanziPinyin(c);
			if (pys != null || Character.isWhitespace(c)) {
				if (run.length() > 0) {
					words.add(run.toString());
					run.setLength(0);
				}
				if (pys != null) {
					words.add(pys[0]);
				}
			} else {
				run.append(c);
			}
		}
		if (run.length() > 0) {
			words.add(run.toString());
		}
		return StringUtils.join(words, " ");
	}
}
