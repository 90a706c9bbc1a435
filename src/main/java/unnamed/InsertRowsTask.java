/*
 * Runs on the event thread to add one loaded batch to the LoadTask's panel, and reselects the row
 * that was selected before the insert, if there was one.
 */
package unnamed;

import java.util.List;

import ru.medsoftpro.util.table.TableRow;

class InsertRowsTask implements Runnable{
    final List list;
    final LoadTask task;

    InsertRowsTask(LoadTask task, List list) {
        this.task=task;
        this.list = list;
    }

    @Override
    public void run(){
           TableRow selected=task.panel.getSelectedTableRow();//запоминаем выделенную запись
           task.panel.insertList(list);
           if(selected!=null)
           task.panel.setSelectedRow(selected);
        }
 }
