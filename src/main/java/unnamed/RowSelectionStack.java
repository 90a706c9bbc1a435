/*
 * Holds RowSelectionRestorer objects last in, first out on a LinkedList; pop returns null when
 * empty, and hasEntries checks the head without removing it.
 */
package unnamed;

import java.util.LinkedList;

public class RowSelectionStack {
    private LinkedList stack = new LinkedList();
    
    public void push(RowSelectionRestorer obj) {
        stack.push(obj);
    }
    
    public RowSelectionRestorer pop() {
        return (RowSelectionRestorer)stack.poll();
    }
    
    public boolean hasEntries() {
        if (stack.peekFirst() != null) {
            return true;
        } else {
            return false;
        }
    }

}
