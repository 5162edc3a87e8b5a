package com.lornedex.answer.bean;

/**
 * One decision wheel: its title and its items in one string separated by full-width commas.
 */
public class AwardsBean {

    private String title;

    private String item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Splits only on the full-width comma, so "a,b" stays one item; "" gives one empty item.
     */
    public String[] getItems() {
        return item.split("，");
    }

    public int getItemsLength() {
        return getItems().length;
    }
}
