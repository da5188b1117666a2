package com.pelribex.moghadammadahi;

/**
 * One row of the media list: the text that MenuActivty shows.
 */
public class Model {

    private final String text;

    public Model(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
