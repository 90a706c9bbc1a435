/*
 * Stand-in for the maker's library interface ru.medsoftpro.util.ObjectForTable (outside code that can't be
 * had), written from its implementers: a row object that ListObjectTable shows, giving its columns.
 */
package ru.medsoftpro.util;

public interface ObjectForTable {

    int getColumnCount();

    Object getColumnValue(int i);

    String getColumnName(int i);

    Integer getColumnWidth(int i);
}
