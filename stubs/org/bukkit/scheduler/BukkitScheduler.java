// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
  final Map<long[], Runnable> tasks = new LinkedHashMap<>();

  public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
    long[] ticks = {delay, period};
    tasks.put(ticks, task);
    return () -> tasks.remove(ticks);
  }

  public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, 0); }

  /**
   * Driven only by console wait lines, not by a real server clock.
   */
  public void tick() {
    for (long[] ticks : new ArrayList<>(tasks.keySet()))
      if (tasks.containsKey(ticks) && --ticks[0] < 1) {
        Runnable task = ticks[1] > 0 ? tasks.get(ticks) : tasks.remove(ticks);
        ticks[0] = ticks[1];
        task.run();
      }
  }
}
