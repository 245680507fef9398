/*
 * Chooses which view receives elevation: BODY is the popup's content view, INNER is the menu list.
 */
package app.powermenu;

public enum MenuShowTarget {
  BODY, INNER
}
