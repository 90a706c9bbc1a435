/*
 * Supplies a fixed list of three report names to the report list. Their positions 0 to 2 are what
 * the panel's getReportType maps to codes 11, 12 and 14.
 */
package unnamed;

import javax.swing.AbstractListModel;

class ReportListModel extends AbstractListModel {

    ReportListModel(ReportSelectionPanel reportSelectionPanel) {
        owner = reportSelectionPanel;
    }

    @Override
    public int getSize() {
        return reportNames.length;
    }

    @Override
    public Object getElementAt(int i) {
        return reportNames[i];
    }

    String reportNames[] = {
        "Форма 16-ВН", "Форма 16-ВН по сотрудникам ЛПУ", "Книга учета испорченных листков нетрудоспособности"
    };
    final ReportSelectionPanel owner;
}
