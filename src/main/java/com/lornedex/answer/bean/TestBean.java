package com.lornedex.answer.bean;

/**
 * One fun test from assets/test.json.
 */
public class TestBean {

    /**
     * Gson fills these fields by name, so renaming one breaks reading test.json and the "content"
     * extra of TestResultActivity.
     */
    private String title;

    /**
     * Address of the test's image.
     */
    private String testimg;

    /**
     * How often the test was taken, as display text.
     */
    private String times;

    /**
     * The category tab the test belongs to.
     */
    private String classify;

    /**
     * The text the test screen shows.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTestimg() {
        return testimg;
    }

    public String getTimes() {
        return times;
    }

    public String getClassify() {
        return classify;
    }

    public String getContent() {
        return content;
    }
}
