// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
  DARK_AQUA, GRAY, RED;

  /**
   * Empty here, whereas Bukkit gives the color code.
   */
  public String toString() { return ""; }
}
