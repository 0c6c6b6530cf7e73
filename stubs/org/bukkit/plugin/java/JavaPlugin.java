// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  public boolean enabled;
  public Path folder;
  public final Map<String, Command> commands = new HashMap<>();

  public void onEnable() {}
  public Server getServer() { return Bukkit.getServer(); }
  public Command getCommand(String name) { return commands.get(name); }

  public void saveDefaultConfig() {
    try {
      if (Files.notExists(Files.createDirectories(folder).resolve("config.yml")))
        Files.copy(getClass().getResourceAsStream("/config.yml"), folder.resolve("config.yml"));
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  /**
   * Rereads the file on each call with no jar defaults, whereas Bukkit caches it until
   * reloadConfig.
   */
  public FileConfiguration getConfig() {
    try {
      return new Yaml().loadAs(Files.readString(folder.resolve("config.yml")), FileConfiguration.class);
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
