package pl.quadelio.expression.utils;

/**
 * Whole-valued floats print without a fraction: 3.0f gives "3", 2.5f gives "2.5".
 */
public class RealNumber {
	public static String toString(float value) {
		/*
		 * Converting floating point value to String.
		 * If the value could be represented as integer, fractional part == 0,
		 * conversion is done with accuracy to integer.
		 */
		
		int intValue = (int) value;
		// A fraction or a value beyond int range fails this test and falls through to
		// Float.toString.
		if (value == intValue) {
			return Integer.toString(intValue);
		}
		else {
			return Float.toString(value);
		}
	}
}
