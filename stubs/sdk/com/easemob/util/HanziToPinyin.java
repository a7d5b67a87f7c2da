// Stand-in for the Easemob chat SDK: turns Chinese characters into pinyin (one token per character)
// with the platform's ICU transliterator.
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;

public class HanziToPinyin {
	private static HanziToPinyin instance;
	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static class Token {
		public String target;

		Token(String target) {
			this.target = target;
		}
	}

	public static synchronized HanziToPinyin getInstance() {
		if (instance == null)
			instance = new HanziToPinyin();
		return instance;
	}

	public List<Token> get(String input) {
		List<Token> tokens = new ArrayList<Token>();
		for (int k = 0; k < input.length(); k++) {
			tokens.add(new Token(transliterator.transliterate(input.substring(k, k + 1)).trim()));
		}
		return tokens;
	}
}
