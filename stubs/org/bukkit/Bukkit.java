// Bukkit stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
  /**
   * Set directly; Bukkit's setServer refuses a second set.
   */
  static Server server;

  public static Server getServer() { return server; }
  public static PluginManager getPluginManager() { return server.pluginManager; }
  public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
