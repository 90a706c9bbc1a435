/*
 * Stand-in for the maker's library class ru.medsoftpro.util.ToupleFour (outside code that can't be had),
 * written from its callers: a holder of four values (the last one is spelled "fours" by the callers).
 */
package ru.medsoftpro.util;

public class ToupleFour {

    public Object first;
    public Object second;
    public Object third;
    public Object fours;

    public ToupleFour(Object first, Object second, Object third, Object fours) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fours = fours;
    }
}
