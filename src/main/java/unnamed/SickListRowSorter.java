package unnamed;

class SickListRowSorter extends javax.swing.table.TableRowSorter {

  final SickListJournalPanel owner;

        SickListRowSorter(SickListJournalPanel owner, javax.swing.table.TableModel model) {
            super(model);
            this.owner = owner;
        }

        @Override
        public java.util.Comparator getComparator(int column) {
            // Column 2 is sorted with TextUtils.compareDateStrings instead of the default comparator. The
            // cast means every value in that column must be a String or null.
            if (column == 2) {
                return new java.util.Comparator() {

                    public int compareStrings(String s, String s1) {
                        return TextUtils.compareDateStrings(s, s1);

                    }

                    @Override
                    public int compare(Object o, Object o1) {
                        return compareStrings((String) o, (String) o1);
                    }

                };
            }
            return super.getComparator(column);
        }
    }
