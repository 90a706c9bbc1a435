/*
 * Stand-in for the maker's library class ru.medsoftpro.util.table.TableRow (outside code that can't be had),
 * written from its callers: one table row holding its cell values in a list, identified by its id.
 * Two rows are equal when they are of the same class and have the same id, so a freshly built row can
 * replace the old one through indexOf/set. Nothing more (no formatting, no editing) is done here.
 */
package ru.medsoftpro.util.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class TableRow {

    protected List list = new ArrayList();

    public Object getColumnValue(int i) {
        return list.get(i);
    }

    public abstract Integer getId();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(((TableRow) o).getId(), getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
