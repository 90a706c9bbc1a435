/*
 * When run, empties the table of the LoadTask's panel by giving it an empty list.
 */
package unnamed;

import java.util.ArrayList;

class ClearTableTask implements Runnable{
    final LoadTask task;

    ClearTableTask( LoadTask task) {
        this.task = task;
    }

@Override
public void run(){
       task.panel.updateTable(new ArrayList());//очищаем таблицу
    }
}
