package com.selvanor.waheguruapp.View.Model;

/**
 * One line of a prayer text, in Hindi (Devanagari) and in Punjabi (Gurmukhi).
 */
public class Geetum {
    String hindi;
    String punjabi;

    public String getHindi() {
        return hindi;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public String getPunjabi() {
        return punjabi;
    }

    public void setPunjabi(String punjabi) {
        this.punjabi = punjabi;
    }
}
