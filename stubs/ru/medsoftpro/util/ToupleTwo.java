/*
 * Stand-in for the maker's library class ru.medsoftpro.util.ToupleTwo (outside code that can't be had),
 * written from its callers: a holder of two values.
 */
package ru.medsoftpro.util;

public class ToupleTwo {

    public Object first;
    public Object second;

    public ToupleTwo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
