/*
 * Stand-in for the maker's library class ru.medsoftpro.util.MsfLink (outside code that can't be had), the
 * maker's title link in the About box. The callers only set its font; this stand-in is an empty JLabel and
 * shows and links to nothing.
 */
package ru.medsoftpro.util;

import javax.swing.JLabel;

public class MsfLink extends JLabel {
}
