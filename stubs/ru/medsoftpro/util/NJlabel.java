/*
 * Stand-in for the maker's library class ru.medsoftpro.util.NJlabel (outside code that can't be had):
 * the callers use only JLabel members, so it is a plain JLabel.
 */
package ru.medsoftpro.util;

import javax.swing.JLabel;

public class NJlabel extends JLabel {
}
