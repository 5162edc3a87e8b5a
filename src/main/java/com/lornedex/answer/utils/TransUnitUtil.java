/*
 * Turns text into numbers, falling back to 0 when parsing fails, and converts whole-degree Celsius
 * to rounded Fahrenheit. getCNIAQI gives a pollutant's sub-index: it picks the breakpoint segment
 * that holds the reading and maps the reading linearly onto that segment's index range. The
 * methods share no state and can be called in any order.
 */
package com.lornedex.answer.utils;

public class TransUnitUtil {
    // 摄氏度华氏度转换
    public static int getInt(String C) {
        try {
            return Integer.parseInt(C);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Only whole numbers are accepted, since the input goes through Integer.parseInt: "37" gives
     * 1.8*37+32 = 98.6, which rounds to 99, and "-40" gives -40. "36.5" fails to parse and returns
     * 0L.
     */
    public static long getF(String F) {
        try {
            return Math.round(1.8 * Integer.parseInt(F) + 32);
        } catch (Exception e) {
            return 0L;
        }
    }

    //double类型转换
    public static double getDouble(String Hg) {
        try {
            return Double.parseDouble(Hg);
        } catch (Exception e) {
            return 0;
        }
    }

    // 国标空气质量监测AQI计算
    public static int getCNIAQI(double value, String name) {
        // These all stay 0 when name matches no case. That makes the formula 0/0 = NaN, and
        // casting NaN to int gives 0, so an unknown name returns 0.
        double IAQIlo = 0, IAQIhi = 0, BP1 = 0, BP2 = 0;
        // Zero and negative readings return 0 before any lookup, so the interpolation never sees a
        // value below a segment's BP1.
        if (value <= 0) {
            return 0;
        }
        // The match is case-sensitive, so "PM25" falls to default and yields 0. A null name throws
        // NullPointerException, as a switch on a null String does.
        switch (name) {
            case "co":
                // Every branch tests its upper bound with <=, so a reading exactly on a breakpoint
                // takes the lower segment's top index. For example, co 5.0 gives 50, not the start
                // of the 50–100 segment.
                if (value <= 5.0) {
                    IAQIhi = 50.0;
                    IAQIlo = 0.0;
                    BP1 = 0.0;
                    BP2 = 5.0;
                } else if (value <= 10.0) {
                    IAQIhi = 100.0;
                    IAQIlo = 50.0;
                    BP1 = 5.0;
                    BP2 = 10.0;
                } else if (value <= 35.0) {
                    IAQIhi = 150.0;
                    IAQIlo = 100.0;
                    BP1 = 10.0;
                    BP2 = 35.0;
                } else if (value <= 60.0) {
                    IAQIhi = 200.0;
                    IAQIlo = 150.0;
                    BP1 = 35.0;
                    BP2 = 60.0;
                } else if (value <= 90.0) {
                    IAQIhi = 300.0;
                    IAQIlo = 200.0;
                    BP1 = 60.0;
                    BP2 = 90.0;
                } else if (value <= 120.0) {
                    IAQIhi = 400.0;
                    IAQIlo = 300.0;
                    BP1 = 90.0;
                    BP2 = 120.0;
                } else {
                    IAQIhi = 500.0;
                    IAQIlo = 400.0;
                    BP1 = 120.0;
                    BP2 = 150.0;
                }
                break;
            case "no2":
                if (value <= 100.0) {
                    IAQIhi = 50.0;
                    IAQIlo = 0.0;
                    BP1 = 0.0;
                    BP2 = 100.0;
                } else if (value <= 200.0) {
                    IAQIhi = 100.0;
                    IAQIlo = 50.0;
                    BP1 = 100.0;
                    BP2 = 200.0;
                } else if (value <= 700.0) {
                    IAQIhi = 150.0;
                    IAQIlo = 100.0;
                    BP1 = 200.0;
                    BP2 = 700.0;
                } else if (value <= 1200.0) {
                    IAQIhi = 200.0;
                    IAQIlo = 150.0;
                    BP1 = 700.0;
                    BP2 = 1200.0;
                } else if (value <= 2340.0) {
                    IAQIhi = 300.0;
                    IAQIlo = 200.0;
                    BP1 = 1200.0;
                    BP2 = 2340.0;
                } else if (value <= 3090.0) {
                    IAQIhi = 400.0;
                    IAQIlo = 300.0;
                    BP1 = 2340.0;
                    BP2 = 3090.0;
                } else {
                    IAQIhi = 500.0;
                    IAQIlo = 400.0;
                    BP1 = 3090.0;
                    BP2 = 3840.0;
                }
                break;
            case "so2":
                if (value <= 150.0) {
                    IAQIhi = 50.0;
                    IAQIlo = 0.0;
                    BP1 = 0.0;
                    BP2 = 150.0;
                } else if (value <= 500.0) {
                    IAQIhi = 100.0;
                    IAQIlo = 50.0;
                    BP1 = 150.0;
                    BP2 = 500.0;
                } else if (value <= 650.0) {
                    IAQIhi = 150.0;
                    IAQIlo = 100.0;
                    BP1 = 500.0;
                    BP2 = 650.0;
                } else if (value <= 800.0) {
                    IAQIhi = 200.0;
                    IAQIlo = 150.0;
                    BP1 = 650.0;
                    BP2 = 800.0;
                } else if (value <= 1600.0) {
                    IAQIhi = 300.0;
                    IAQIlo = 200.0;
                    BP1 = 800.0;
                    BP2 = 1600.0;
                } else if (value <= 2100.0) {
                    IAQIhi = 400.0;
                    IAQIlo = 300.0;
                    BP1 = 1600.0;
                    BP2 = 2100.0;
                } else {
                    IAQIhi = 500.0;
                    IAQIlo = 400.0;
                    BP1 = 2100.0;
                    BP2 = 2620.0;
                }
                break;
            case "pm10":
                if (value <= 50.0) {
                    IAQIhi = 50.0;
                    IAQIlo = 0.0;
                    BP1 = 0.0;
                    BP2 = 50.0;
                } else if (value <= 150.0) {
                    IAQIhi = 100.0;
                    IAQIlo = 50.0;
                    BP1 = 50.0;
                    BP2 = 150.0;
                } else if (value <= 250.0) {
                    IAQIhi = 150.0;
                    IAQIlo = 100.0;
                    BP1 = 150.0;
                    BP2 = 250.0;
                } else if (value <= 350.0) {
                    IAQIhi = 200.0;
                    IAQIlo = 150.0;
                    BP1 = 250.0;
                    BP2 = 350.0;
                } else if (value <= 420.0) {
                    IAQIhi = 300.0;
                    IAQIlo = 200.0;
                    BP1 = 350.0;
                    BP2 = 420.0;
                } else if (value <= 500.0) {
                    IAQIhi = 400.0;
                    IAQIlo = 300.0;
                    BP1 = 420.0;
                    BP2 = 500.0;
                } else {
                    IAQIhi = 500.0;
                    IAQIlo = 400.0;
                    BP1 = 500.0;
                    BP2 = 600.0;
                }
                break;
            case "pm25":
                // Worked case: 50 lands in the 35..75 segment, which gives 50*(50-35)/40 + 50 =
                // 68.75, and ceil makes it 69.
                if (value <= 35) {
                    IAQIhi = 50.0;
                    IAQIlo = 0.0;
                    BP1 = 0.0;
                    BP2 = 35.0;
                } else if (value <= 75) {
                    IAQIhi = 100.0;
                    IAQIlo = 50.0;
                    BP1 = 35.0;
                    BP2 = 75.0;
                } else if (value <= 115.0) {
                    IAQIhi = 150.0;
                    IAQIlo = 100.0;
                    BP1 = 75.0;
                    BP2 = 115.0;
                } else if (value <= 150.0) {
                    IAQIhi = 200.0;
                    IAQIlo = 150.0;
                    BP1 = 115.0;
                    BP2 = 150.0;
                } else if (value <= 250.0) {
                    IAQIhi = 300.0;
                    IAQIlo = 200.0;
                    BP1 = 150.0;
                    BP2 = 250.0;
                } else if (value <= 350.0) {
                    IAQIhi = 400.0;
                    IAQIlo = 300.0;
                    BP1 = 250.0;
                    BP2 = 350.0;
                } else {
                    IAQIhi = 500.0;
                    IAQIlo = 400.0;
                    BP1 = 350.0;
                    BP2 = 500.0;
                }
                break;
            case "o3":
                if (value <= 160.0) {
                    IAQIhi = 50.0;
                    IAQIlo = 0.0;
                    BP1 = 0.0;
                    BP2 = 160.0;
                } else if (value <= 200.0) {
                    IAQIhi = 100.0;
                    IAQIlo = 50.0;
                    BP1 = 160.0;
                    BP2 = 200.0;
                } else if (value <= 300.0) {
                    IAQIhi = 150.0;
                    IAQIlo = 100.0;
                    BP1 = 200.0;
                    BP2 = 300.0;
                } else if (value <= 400.0) {
                    IAQIhi = 200.0;
                    IAQIlo = 150.0;
                    BP1 = 300.0;
                    BP2 = 400.0;
                } else if (value <= 800.0) {
                    IAQIhi = 300.0;
                    IAQIlo = 200.0;
                    BP1 = 400.0;
                    BP2 = 800.0;
                } else if (value <= 1000.0) {
                    IAQIhi = 400.0;
                    IAQIlo = 300.0;
                    BP1 = 800.0;
                    BP2 = 1000.0;
                } else {
                    IAQIhi = 500.0;
                    IAQIlo = 400.0;
                    BP1 = 1000.0;
                    BP2 = 1200.0;
                }
                break;
            // No segment is set here, so the formula produces NaN and the method returns 0, as the
            // declaration comment notes.
            default:
                break;
        }
        // Math.ceil rounds up, so any fraction above a whole number moves to the next integer:
        // 68.75 becomes 69 and 50.0 stays 50.
        int tmp = (int) Math.ceil((IAQIhi - IAQIlo) * (value - BP1) / (BP2 - BP1) + IAQIlo);
        // The clamp matters only for readings past the last segment's top breakpoint. Example: co
        // 200 gives 100*80/30 + 400 = 666.7, ceil gives 667, and the result is 500.
        return Math.min(tmp, 500);
    }
}
