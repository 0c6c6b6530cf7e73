// Bukkit stand-in.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  public final List<Listener> listeners = new ArrayList<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  public void enablePlugin(JavaPlugin plugin) {
    if (!plugin.enabled) {
      plugin.enabled = true;
      plugin.onEnable();
    }
  }

  /**
   * Skips onDisable, which Bukkit calls, and drops every listener.
   */
  public void disablePlugin(JavaPlugin plugin) {
    plugin.enabled = false;
    listeners.clear();
  }
}
