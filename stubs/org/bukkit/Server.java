// Bukkit stand-in: a console server running the plugin.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
  final BukkitScheduler scheduler = new BukkitScheduler();
  final PluginManager pluginManager = new PluginManager();
  final Map<String, Player> players = new LinkedHashMap<>();

  public BukkitScheduler getScheduler() { return scheduler; }

  /**
   * Unlike Bukkit's Server interface, this stub has main: it enables the plugin named in
   * plugin.yml, then reads the lines join NAME [op], wait TICKS or NAME /command.
   */
  public static void main(String[] args) throws Exception {
    Server server = Bukkit.server = new Server();
    Map<String, Map<String, ?>> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
    plugin.folder = Path.of(args.length > 0 ? args[0] : "plugins", "" + yml.get("name"));
    for (String name : yml.get("commands").keySet()) plugin.commands.put(name, new Command());
    server.pluginManager.enablePlugin(plugin);
    Scanner console = new Scanner(System.in);
    while (console.hasNextLine()) {
      String[] words = console.nextLine().split(" +");
      Player player = server.players.get(words[0]);
      if (words[0].equals("join")) {
        server.players.put(words[1], player = new Player(words[1], words.length > 2 && words[2].equals("op")));
        for (Listener listener : server.pluginManager.listeners)
          for (var method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent(player));
      } else if (words[0].equals("wait")) {
        for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) server.scheduler.tick();
      } else if (player != null && plugin.enabled && words[1].startsWith("/")) {
        String label = words[1].substring(1);
        Command command = plugin.getCommand(label);
        // The onCommand result is ignored here, whereas Bukkit sends the usage text on false.
        if (command != null) command.executor.onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length));
      }
    }
  }
}
