// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
  public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
  /**
   * A non-list value throws here, whereas Bukkit returns null.
   */
  public List<?> getList(String path) { return (List<?>) get(path); }
}
