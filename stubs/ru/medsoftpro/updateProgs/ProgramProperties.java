/*
 * Stand-in for the maker's library interface ru.medsoftpro.updateProgs.ProgramProperties (outside code that
 * can't be had): the program's settings as handed to ServerManager (ProgramOptions implements it).
 * The stand-in ServerManager reads nothing from it, so it declares no members.
 */
package ru.medsoftpro.updateProgs;

public interface ProgramProperties {
}
