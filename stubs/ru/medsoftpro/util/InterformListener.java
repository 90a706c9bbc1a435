/*
 * Stand-in for the maker's library class ru.medsoftpro.util.InterformListener (outside code that can't be had),
 * written from its callers: one callback that passes a free-form value (result codes, rows, tuples).
 */
package ru.medsoftpro.util;

public interface InterformListener {

    void action(Object o);
}
