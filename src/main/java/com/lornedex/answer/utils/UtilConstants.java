package com.lornedex.answer.utils;

/**
 * Fixed data of the answer book and the decision wheel.
 */
public class UtilConstants {

    /**
     * The answer-book tests accept only texts from ANSWER_LIST, so the screen must draw its
     * answers from this array.
     */
    public static class Answer {
        /**
         * The answers the answer book picks from at random.
         */
        public static final String[] ANSWER_LIST = {
                "去做吧", "再等等", "答案是肯定的", "不要犹豫", "换个角度想想",
                "别抱太大期望", "时机未到", "相信你的直觉", "会有好结果的", "听听朋友的意见",
                "值得一试", "放手吧", "先照顾好自己", "答案就在眼前", "不妨大胆一点",
                "顺其自然", "现在就行动", "三思而后行", "这不重要", "当然可以",
                "不可能", "坚持下去", "保持耐心", "会有惊喜", "换一个问题吧"
        };
    }

    /**
     * Twenty colours cycling through the same six; the longest preset has 17 items and the add
     * form allows at most 14.
     */
    public static class Wheel {
        /**
         * The default wheel theme: one colour per sector, enough for the longest preset.
         */
        public static final Integer[] defaultThemeColor = {
                0xFFF36E21, 0xFF27B1CE, 0xFFE5D47A, 0xFF6A3D9A, 0xFFF51646,
                0xFF6BAB9C, 0xFFF36E21, 0xFF27B1CE, 0xFFE5D47A, 0xFF6A3D9A,
                0xFFF51646, 0xFF6BAB9C, 0xFFF36E21, 0xFF27B1CE, 0xFFE5D47A,
                0xFF6A3D9A, 0xFFF51646, 0xFF6BAB9C, 0xFFF36E21, 0xFF27B1CE
        };
    }
}
