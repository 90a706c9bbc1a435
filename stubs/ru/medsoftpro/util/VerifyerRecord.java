/*
 * Stand-in for the maker's library class ru.medsoftpro.util.VerifyerRecord (outside code that can't be had),
 * written from its callers: the base of record validators, holding the text of what failed.
 */
package ru.medsoftpro.util;

public class VerifyerRecord {

    private String checkString = "";

    /** True for null or blank text. */
    public boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public String getCheckString() {
        return checkString;
    }

    public void setCheckString(String checkString) {
        this.checkString = checkString;
    }
}
