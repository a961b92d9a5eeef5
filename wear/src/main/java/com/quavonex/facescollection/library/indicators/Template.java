package com.quavonex.facescollection.library.indicators;

import android.graphics.Color;

import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.indicator2.Hours12Indicator;
import com.quavonex.facescollection.library.indicator2.Hours24Indicator;
import com.quavonex.facescollection.library.indicator2.HoursIndicator;
import com.quavonex.facescollection.library.indicator2.HumidityIndicator;
import com.quavonex.facescollection.library.indicator2.Indicator;
import com.quavonex.facescollection.library.indicator2.MaxTemperatureIndicator;
import com.quavonex.facescollection.library.indicator2.MinTemperatureIndicator;
import com.quavonex.facescollection.library.indicator2.MinutesIndicator;
import com.quavonex.facescollection.library.indicator2.PhoneBatteryIndicator;
import com.quavonex.facescollection.library.indicator2.PressureIndicator;
import com.quavonex.facescollection.library.indicator2.IndicatorName;
import com.quavonex.facescollection.library.indicator2.SeasonIndicator;
import com.quavonex.facescollection.library.indicator2.SecondsIndicator;
import com.quavonex.facescollection.library.indicator2.TemperatureIndicator;
import com.quavonex.facescollection.library.indicator2.WearBatteryIndicator;

import com.udojava.evalex.Expression;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces indicator codes in an expression with their current numeric values, then passes the
 * text to EvalEx's Expression.
 */
public class Template {


	/**
	 * Four decimals with Locale.ENGLISH, so the separator is always '.'. For example, 12.5 becomes
	 * "12.5000".
	 */
	public static final String FORMAT = "%.4f";
	/**
	 * Each class needs an IndicatorName annotation or the constructor throws NullPointerException.
	 * Order here is the alternation order, so if one code is a prefix of another, the earlier one
	 * wins.
	 */
	Indicator[] floatRetrievers = new Indicator[] { new PressureIndicator<>(),
			new TemperatureIndicator<>(), new Hours12Indicator<>(),
			new Hours24Indicator<>(),
			new HoursIndicator<>(),
			new HumidityIndicator<>(),
			new MaxTemperatureIndicator<>(),
			new MinTemperatureIndicator<>(), new MinutesIndicator<>(), new PhoneBatteryIndicator<>(), new SeasonIndicator<>(),
			new SecondsIndicator<>(),
			new WearBatteryIndicator<>() };
	private final HashMap<String, Indicator> map = new HashMap<String, Indicator>(
			floatRetrievers.length);

	private final Pattern compiledTemplateCodePattern;
	private final Pattern ifPattern;

	public Template() {
		// matches any of the retriever codes, e.g. (CODE1|CODE2|...)
		StringBuilder builder = new StringBuilder();
		builder.append('(');
		for (int i = 0; i < floatRetrievers.length; i++) {

			Indicator indicator = floatRetrievers[i];
			IndicatorName name = indicator.getClass().getAnnotation(
					IndicatorName.class);
			// A duplicate code overwrites the earlier entry in the map, though it stays in the
			// pattern.
			map.put(name.value(), indicator);
			builder.append(name.value());
			if (i < floatRetrievers.length - 1)
				builder.append('|');
		}

		builder.append(')');

		compiledTemplateCodePattern = Pattern.compile(builder.toString());
		ifPattern = Pattern.compile("IF\\(\\)");
	}

	public double evaluate(String s, Object provider,
						   DisplayFormat displayFormat) {

		// substitute values
		String toEvaluator = replaceCodes(s, provider, displayFormat);
		return new Expression(toEvaluator).eval().doubleValue();

	}

	public String format(String s, IndicatorData retrieverProvider, DisplayFormat displayFormat) {
		String toEvaluator = replaceCodes(s, retrieverProvider, displayFormat);
		return new Expression(toEvaluator).eval().stripTrailingZeros().toPlainString();
	}

	/**
	 * For a colour that is not a "#..." literal: a name Color.parseColor knows is kept as it is;
	 * any other text is an expression of the codes giving the ARGB value, e.g.
	 * "IF(wearBattery < 0.2, 4294901760, 4294967295)" (ten digits, so no rounding to 7).
	 */
	public String resolveColor(String color, IndicatorData data, DisplayFormat displayFormat) {
		try {
			Color.parseColor(color);
			return color;
		} catch (IllegalArgumentException e) {
			String toEvaluator = replaceCodes(color, data, displayFormat);
			return String.format("#%08X", new Expression(toEvaluator).setPrecision(10).eval().longValue() & 0xFFFFFFFFL);
		}
	}

	/**
	 * Returns true for anything Float.parseFloat rejects, including null, since all exceptions are
	 * caught.
	 */
	public boolean isNotNumber(String s) {
		try {
			Float.parseFloat(s);
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	public String replaceCodes(String s, Object provider,
							   DisplayFormat displayFormat) {
		Matcher m = compiledTemplateCodePattern.matcher(s);
		m.reset();

		// Each replacement changes the string length, so the matcher is reset and the search
		// restarts from index 0. This ends only because formatted numbers never contain a code.
		while (m.find()) {
			MatchResult mr = m.toMatchResult();
			int start = mr.start();
			int end = mr.end();

			String code = m.group(1);
			// The lookup cannot miss, because the pattern is built only from map keys.
			String newVal = String.format(Locale.ENGLISH, FORMAT,
					Float.valueOf(map.get(code).valueAt(provider, displayFormat)));
			s = s.substring(0, start) + newVal + s.substring(end);

			m.reset(s);
		}

		return s;
	}

}
