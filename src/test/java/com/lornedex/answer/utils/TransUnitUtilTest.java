/*
 * Pins the behaviour of the unit helpers through their results alone. The tests cover the Chinese
 * AQI score for six pollutant names at band edges and inside bands, the inputs that are clamped or
 * refused, and the string parsers for Fahrenheit, int and double.
 */
package com.lornedex.answer.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransUnitUtilTest {

    @Test
    public void aqiBandsOfEachPollutantAtEdgesAndInsideRoundingUp() {
        // Each pair: an upper band edge (scores the lower band's top), then a value inside a band.
        assertEquals(50, TransUnitUtil.getCNIAQI(5, "co"));
        // For co, 5 sits on an edge and scores exactly 50. 100 falls inside a band and scores 334.
        assertEquals(334, TransUnitUtil.getCNIAQI(100, "co"));
        assertEquals(100, TransUnitUtil.getCNIAQI(200, "no2"));
        assertEquals(209, TransUnitUtil.getCNIAQI(1300, "no2"));
        assertEquals(50, TransUnitUtil.getCNIAQI(150, "so2"));
        assertEquals(134, TransUnitUtil.getCNIAQI(600, "so2"));
        assertEquals(200, TransUnitUtil.getCNIAQI(350, "pm10"));
        assertEquals(272, TransUnitUtil.getCNIAQI(400, "pm10"));
        // A pm25 value of 35 is the edge that scores 50. 50 falls inside the next band, and the
        // test expects its score rounded up to 69.
        assertEquals(50, TransUnitUtil.getCNIAQI(35, "pm25"));
        assertEquals(69, TransUnitUtil.getCNIAQI(50, "pm25"));
        assertEquals(50, TransUnitUtil.getCNIAQI(160, "o3"));
        assertEquals(63, TransUnitUtil.getCNIAQI(170, "o3"));
    }

    @Test
    public void aqiOfZeroNegativeTooHighAndUnknownPollutant() {
        // A zero or negative concentration scores 0. Anything above the top band is capped at 500.
        assertEquals(0, TransUnitUtil.getCNIAQI(0, "pm25"));
        assertEquals(0, TransUnitUtil.getCNIAQI(-5, "pm25"));
        assertEquals(500, TransUnitUtil.getCNIAQI(600, "pm25"));
        // Pollutant names must match exactly, lowercase and without a dot, or the score is 0.
        assertEquals(0, TransUnitUtil.getCNIAQI(50, "PM2.5"));
    }

    @Test
    public void parsersRoundFahrenheitAndTurnFailuresIntoZero() {
        // 37 °C is 98.6 °F, which rounds to 99.
        assertEquals(99L, TransUnitUtil.getF("37"));
        // Only whole-number strings parse for getF and getInt. "36.5" fails, and a failure gives
        // 0.
        assertEquals(0L, TransUnitUtil.getF("36.5"));
        assertEquals(0L, TransUnitUtil.getF(null));
        assertEquals(12, TransUnitUtil.getInt("12"));
        assertEquals(0, TransUnitUtil.getInt("36.5"));
        assertEquals(2.5, TransUnitUtil.getDouble("2.5"), 0);
        // Unparsable and null strings both give 0.0 rather than throwing.
        assertEquals(0, TransUnitUtil.getDouble("abc"), 0);
        assertEquals(0, TransUnitUtil.getDouble(null), 0);
    }
}
