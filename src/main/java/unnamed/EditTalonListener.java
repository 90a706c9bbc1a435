/*
 * Forwards each action event unchanged to handleEditTalon of the SickListJournalPanel it was given
 * at construction.
 */
package unnamed;

class EditTalonListener implements java.awt.event.ActionListener {

  final SickListJournalPanel owner;

        EditTalonListener(SickListJournalPanel owner) {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            owner.handleEditTalon(evt);
        }
    }
