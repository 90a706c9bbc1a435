/*
 * Six constants naming sick-list actions, with no behaviour attached.
 */
package unnamed;

public enum SickListAction {

    PRIMARY, BAD_SICK_LIST, PROLONG, PROLONG_ANOTHER, ALTER_JOB, EDIT_SICK_LIST
}
