/*
 * Runs on the event thread and refreshes the panel's counters through the listener's owner.
 */
package unnamed;

class RefreshRunnable implements Runnable {
    final RefreshListener owner;

    RefreshRunnable(RefreshListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.updateCounters();
    }
}
